/*
 * Holds one eSeal contract, made of two certificates that are each stored as a subject string plus
 * DER bytes, and moves it between certificate files, the contract XML and the signature check. One
 * constructor builds a fresh contract from two certificate streams. The other reads a contract
 * file and keeps its exact bytes in signedDocument as well as the unmarshalled object. write
 * marshals the object rather than the kept bytes, and ESealContractType has no field for
 * signatures, so signatures in a loaded file are not carried into its output. validate needs a
 * contract from the second constructor, because the first leaves signedDocument null and that null
 * is passed on as it is.
 */
package be.lannera.eseal.contract;

import be.lannera.dssp.client.DigitalSignatureServiceClient;
import be.lannera.dssp.client.SignatureInfo;
import be.lannera.eseal.contract.jaxb.CertificateType;
import be.lannera.eseal.contract.jaxb.ESealContractType;
import be.lannera.eseal.contract.jaxb.ObjectFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * The eSeal contract between an activation certificate and an eSeal certificate.
 */
public class Contract {

    private final ObjectFactory objectFactory = new ObjectFactory();

    private final ESealContractType eSealContract;

    /**
     * The contract file as loaded, signatures included; null for a new contract.
     */
    private byte[] signedDocument;

    /**
     * A new contract from two X.509 certificates, DER or PEM.
     */
    public Contract(InputStream activationCertificateInputStream, InputStream eSealCertificateInputStream) throws CertificateException {
        // Both parameters have the same type, so the order matters: the first stream becomes the
        // activation certificate and the second the eSeal certificate.
        this.eSealContract = this.objectFactory.createESealContractType();
        this.eSealContract.setActivationCertificate(toCertificateType(activationCertificateInputStream));
        this.eSealContract.setESealCertificate(toCertificateType(eSealCertificateInputStream));
    }

    /**
     * Loads a contract file that write() made, signed or not.
     */
    public Contract(InputStream contractInputStream) throws IOException, JAXBException {
        // The raw bytes are kept because signatures are checked against the document exactly as
        // loaded; readAllBytes reads the caller's stream to its end but does not close it.
        this.signedDocument = contractInputStream.readAllBytes();
        // The cast holds for a root element declared through @XmlElementDecl, such as
        // ESealContract, for which the unmarshaller returns a JAXBElement; a document with any
        // other root makes one of the two casts throw.
        JAXBElement<?> element = (JAXBElement<?>) JAXBContext.newInstance(ObjectFactory.class).createUnmarshaller()
                .unmarshal(new ByteArrayInputStream(this.signedDocument));
        this.eSealContract = (ESealContractType) element.getValue();
    }

    public ESealContractType geteSealContract() {
        return this.eSealContract;
    }

    public void write(OutputStream outputStream) throws JAXBException {
        Marshaller marshaller = JAXBContext.newInstance(ObjectFactory.class).createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // The output has the same shape that the second constructor reads back.
        marshaller.marshal(this.objectFactory.createESealContract(this.eSealContract), outputStream);
    }

    /**
     * Has the DSS client verify the signatures of the loaded contract file.
     */
    public List<SignatureInfo> validate() throws Exception {
        // The client gets the bytes as they were loaded, not a re-marshalled copy, so any
        // signatures in the file are still present.
        return new DigitalSignatureServiceClient().verify(this.signedDocument);
    }

    /**
     * Writes the activation certificate, DER encoded.
     */
    public void writeActivationCertificate(OutputStream outputStream) throws IOException {
        // These are the stored bytes exactly; for a contract built from certificate files they
        // come from getEncoded, so they are DER even when the input was PEM.
        outputStream.write(this.eSealContract.getActivationCertificate().getCertificate());
    }

    private CertificateType toCertificateType(InputStream certificateInputStream) throws CertificateException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        // generateCertificate accepts one certificate as DER, or as Base64 between PEM BEGIN and
        // END lines, and leaves the stream open.
        X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(certificateInputStream);
        CertificateType certificateType = this.objectFactory.createCertificateType();
        // getName gives the RFC 2253 string, for example O=Lannera,CN=Test eSeal in the tests.
        certificateType.setSubject(certificate.getSubjectX500Principal().getName());
        certificateType.setCertificate(certificate.getEncoded());
        return certificateType;
    }
}
