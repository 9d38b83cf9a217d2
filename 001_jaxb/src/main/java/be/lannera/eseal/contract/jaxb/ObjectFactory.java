package be.lannera.eseal.contract.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the be.lannera.eseal.contract.jaxb package.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ESealContract_QNAME = new QName("urn:be:lannera:eseal:contract:1.0", "ESealContract");

    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ESealContractType }
     * 
     */
    public ESealContractType createESealContractType() {
        return new ESealContractType();
    }

    /**
     * Create an instance of {@link CertificateType }
     * 
     */
    public CertificateType createCertificateType() {
        return new CertificateType();
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link ESealContractType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "urn:be:lannera:eseal:contract:1.0", name = "ESealContract")
    public JAXBElement<ESealContractType> createESealContract(ESealContractType value) {
        return new JAXBElement<ESealContractType>(_ESealContract_QNAME, ESealContractType.class, null, value);
    }

}
