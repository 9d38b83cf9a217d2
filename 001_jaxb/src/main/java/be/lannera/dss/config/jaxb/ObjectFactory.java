package be.lannera.dss.config.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the be.lannera.dss.config.jaxb package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Has to match the namespace and name in the XmlElementDecl below, since this is the root
     * element name written when marshalling a configuration.
     */
    private final static QName _DigitalSignatureServiceConfiguration_QNAME = new QName("urn:be:e-contract:dss:config:1.0", "DigitalSignatureServiceConfiguration");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: be.lannera.dss.config.jaxb
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DigitalSignatureServiceConfigurationType }
     * 
     */
    public DigitalSignatureServiceConfigurationType createDigitalSignatureServiceConfigurationType() {
        return new DigitalSignatureServiceConfigurationType();
    }

    /**
     * Create an instance of {@link AccountsType }
     * 
     */
    public AccountsType createAccountsType() {
        return new AccountsType();
    }

    /**
     * Create an instance of {@link AccountType }
     * 
     */
    public AccountType createAccountType() {
        return new AccountType();
    }

    /**
     * Create an instance of
     * {@link JAXBElement }{@code <}{@link DigitalSignatureServiceConfigurationType }
     * {@code >}
     * 
     */
    @XmlElementDecl(namespace = "urn:be:e-contract:dss:config:1.0", name = "DigitalSignatureServiceConfiguration")
    public JAXBElement<DigitalSignatureServiceConfigurationType> createDigitalSignatureServiceConfiguration(DigitalSignatureServiceConfigurationType value) {
        // The configuration type has no root element annotation of its own, so wrapping it in this
        // JAXBElement is how it is marshalled as a document root. The null scope marks a global
        // element.
        return new JAXBElement<DigitalSignatureServiceConfigurationType>(_DigitalSignatureServiceConfiguration_QNAME, DigitalSignatureServiceConfigurationType.class, null, value);
    }

}
