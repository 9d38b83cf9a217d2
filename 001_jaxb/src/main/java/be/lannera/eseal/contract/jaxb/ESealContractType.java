package be.lannera.eseal.contract.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ESealContractType complex type.
 * 
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ESealContractType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ActivationCertificate" type="{urn:be:lannera:eseal:contract:1.0}CertificateType"/>
 *         &lt;element name="ESealCertificate" type="{urn:be:lannera:eseal:contract:1.0}CertificateType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ESealContractType", propOrder = {
    "activationCertificate",
    "eSealCertificate"
})
public class ESealContractType {

    @XmlElement(name = "ActivationCertificate", required = true)
    protected CertificateType activationCertificate;
    @XmlElement(name = "ESealCertificate", required = true)
    protected CertificateType eSealCertificate;

    public CertificateType getActivationCertificate() {
        return activationCertificate;
    }

    public void setActivationCertificate(CertificateType value) {
        this.activationCertificate = value;
    }

    public CertificateType getESealCertificate() {
        return eSealCertificate;
    }

    public void setESealCertificate(CertificateType value) {
        this.eSealCertificate = value;
    }

}
