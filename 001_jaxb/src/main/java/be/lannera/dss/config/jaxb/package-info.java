/**
 * Puts every element of this package's JAXB classes, nested ones included, in the config
 * namespace, which marshalled output writes with the "dssc" prefix.
 */
@XmlSchema(namespace = "urn:be:e-contract:dss:config:1.0", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(namespaceURI = "urn:be:e-contract:dss:config:1.0", prefix = "dssc"))
package be.lannera.dss.config.jaxb;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
