package be.lannera.eseal.contract.ui;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The version of this build, which the build writes into version.properties.
 */
public class Version {

    public static String getImplementationVersion() throws IOException {
        Properties properties = new Properties();
        try (InputStream inputStream = Version.class.getResourceAsStream("/version.properties")) {
            properties.load(inputStream);
        }
        return properties.getProperty("version");
    }
}
