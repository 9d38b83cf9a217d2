/*
 * Collects account rows from CSV text into one in-memory configuration object and writes it out as
 * XML through JAXB. The constructor creates the configuration together with an empty accounts
 * container, so every load can append to it straight away. Each call to loadFromCSV appends after
 * the accounts already held, duplicates included, and save marshals whatever has been loaded so
 * far, so saves belong after the loads.
 */
package be.lannera.eseal.config;

import be.lannera.dss.config.jaxb.AccountType;
import be.lannera.dss.config.jaxb.DigitalSignatureServiceConfigurationType;
import be.lannera.dss.config.jaxb.ObjectFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/**
 * The DSS configuration: accounts read from a CSV file, saved as a
 * DigitalSignatureServiceConfiguration document.
 */
public class Config {

    private final ObjectFactory objectFactory = new ObjectFactory();

    private final DigitalSignatureServiceConfigurationType configuration;

    public Config() {
        this.configuration = this.objectFactory.createDigitalSignatureServiceConfigurationType();
        this.configuration.setAccounts(this.objectFactory.createAccountsType());
    }

    /**
     * Adds one account a line, name then secret, in the order of the CSV. There is no header line.
     */
    public void loadFromCSV(InputStream csvInputStream) throws IOException {
        // CSVFormat.DEFAULT splits on commas, honours double quotes and skips empty lines, so the
        // line bob,"se,cret2" gives the two fields bob and se,cret2; closing the parser also
        // closes the reader and with it the caller's stream.
        try (CSVParser csvParser = CSVFormat.DEFAULT.parse(new InputStreamReader(csvInputStream, StandardCharsets.UTF_8))) {
            for (CSVRecord csvRecord : csvParser) {
                AccountType account = this.objectFactory.createAccountType();
                account.setName(csvRecord.get(0));
                // A line with a single field makes get(1) throw, and the accounts added from
                // earlier lines stay in the configuration; fields after the second are ignored.
                account.setSecret(csvRecord.get(1));
                this.configuration.getAccounts().getAccount().add(account);
            }
        }
    }

    public void save(OutputStream outputStream) throws JAXBException {
        // A new JAXBContext is built on each call; passing ObjectFactory.class lets JAXB reach the
        // bound types through its factory methods.
        Marshaller marshaller = JAXBContext.newInstance(ObjectFactory.class).createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        // The factory wraps the configuration in its root element before marshalling, which is why
        // the test reads the file back as a JAXBElement.
        marshaller.marshal(this.objectFactory.createDigitalSignatureServiceConfiguration(this.configuration), outputStream);
    }
}
