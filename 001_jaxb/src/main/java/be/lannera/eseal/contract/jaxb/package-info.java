/**
 * QUALIFIED puts local elements such as ActivationCertificate and Subject in the contract
 * namespace, and esc is the prefix preferred when marshalling.
 */
@XmlSchema(namespace = "urn:be:lannera:eseal:contract:1.0", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(namespaceURI = "urn:be:lannera:eseal:contract:1.0", prefix = "esc"))
package be.lannera.eseal.contract.jaxb;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
