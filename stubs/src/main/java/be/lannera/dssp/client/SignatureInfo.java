/*
 * Stand-in for the DSS client's SignatureInfo: what the verification tells of one signature.
 * The DSS server can't be had here, see README.
 */
package be.lannera.dssp.client;

import java.util.Date;

public class SignatureInfo {

    private final String name;

    private final Date signingTime;

    public SignatureInfo(String name, Date signingTime) {
        this.name = name;
        this.signingTime = signingTime;
    }

    /**
     * The common name (CN) of the signer's certificate.
     */
    public String getName() {
        return this.name;
    }

    /**
     * The XAdES SigningTime of the signature, null where it has none.
     */
    public Date getSigningTime() {
        return this.signingTime;
    }
}
