/*
 * Stand-in for the DSS client: instead of sending the document to a DSS server, which can't be
 * had here, it verifies each ds:Signature locally with the JDK's XML Signature API. See README.
 */
package be.lannera.dssp.client;

import java.io.ByteArrayInputStream;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.xml.crypto.dom.DOMStructure;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureException;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.keyinfo.X509Data;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DigitalSignatureServiceClient {

    private static final String XADES_NAMESPACE = "http://uri.etsi.org/01903/v1.3.2#";

    /**
     * Verifies every ds:Signature of the document, each with the key of the X509Certificate in its
     * KeyInfo, and returns one SignatureInfo per signature in document order.
     *
     * @throws XMLSignatureException when a signature does not verify
     */
    public List<SignatureInfo> verify(byte[] signedDocument) throws Exception {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        documentBuilderFactory.setNamespaceAware(true);
        Document document = documentBuilderFactory.newDocumentBuilder().parse(new ByteArrayInputStream(signedDocument));
        XMLSignatureFactory signatureFactory = XMLSignatureFactory.getInstance("DOM");
        // References such as the one to the XAdES SignedProperties point at Id attributes.
        NodeList elements = document.getElementsByTagName("*");
        for (int elementIdx = 0; elementIdx < elements.getLength(); elementIdx++) {
            Element element = (Element) elements.item(elementIdx);
            if (element.hasAttribute("Id")) {
                element.setIdAttribute("Id", true);
            }
        }
        NodeList signatureElements = document.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
        List<SignatureInfo> signatureInfos = new ArrayList<>();
        for (int signatureIdx = 0; signatureIdx < signatureElements.getLength(); signatureIdx++) {
            Element signatureElement = (Element) signatureElements.item(signatureIdx);
            XMLSignature signature = signatureFactory.unmarshalXMLSignature(new DOMStructure(signatureElement));
            X509Certificate certificate = getCertificate(signature);
            DOMValidateContext validateContext = new DOMValidateContext(certificate.getPublicKey(), signatureElement);
            String name = getCommonName(certificate);
            if (!signature.validate(validateContext)) {
                throw new XMLSignatureException("Signature " + (signatureIdx + 1) + " (" + name + ") is invalid.");
            }
            signatureInfos.add(new SignatureInfo(name, getSigningTime(signatureElement)));
        }
        return signatureInfos;
    }

    private static X509Certificate getCertificate(XMLSignature signature) throws XMLSignatureException {
        if (null != signature.getKeyInfo()) {
            for (Object keyInfoContent : signature.getKeyInfo().getContent()) {
                if (keyInfoContent instanceof X509Data) {
                    for (Object x509Content : ((X509Data) keyInfoContent).getContent()) {
                        if (x509Content instanceof X509Certificate) {
                            return (X509Certificate) x509Content;
                        }
                    }
                }
            }
        }
        throw new XMLSignatureException("Signature without X509Certificate in its KeyInfo.");
    }

    private static String getCommonName(X509Certificate certificate) throws Exception {
        for (Rdn rdn : new LdapName(certificate.getSubjectX500Principal().getName()).getRdns()) {
            if ("CN".equalsIgnoreCase(rdn.getType())) {
                return rdn.getValue().toString();
            }
        }
        return null;
    }

    private static Date getSigningTime(Element signatureElement) throws Exception {
        NodeList signingTimes = signatureElement.getElementsByTagNameNS(XADES_NAMESPACE, "SigningTime");
        if (0 == signingTimes.getLength()) {
            return null;
        }
        String signingTime = signingTimes.item(0).getTextContent().trim();
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(signingTime).toGregorianCalendar().getTime();
    }
}
