/*
 * Drives the whole application through TestFX. start launches the real Main on the test stage, and
 * each test fires menu items and wizard buttons, fills in the file field, and then checks labels,
 * alerts, or the files written to a JUnit temporary directory. Each helper waits for pending FX
 * events after firing, so the next lookup sees the page that resulted. The tests need eseal.pem,
 * activation.pem and signed-contract.xml on the test class path. assertClosed reads /proc/self/fd,
 * so the tests that call it work only where that directory exists.
 */
package be.lannera.eseal.contract.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.lannera.dss.config.jaxb.AccountType;
import be.lannera.dss.config.jaxb.DigitalSignatureServiceConfigurationType;
import be.lannera.dss.config.jaxb.ObjectFactory;
import be.lannera.eseal.contract.Contract;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.security.cert.CertificateFactory;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.controlsfx.dialog.WizardPane;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.testfx.framework.junit5.ApplicationTest;
import org.testfx.util.WaitForAsyncUtils;

/**
 * Runs each menu action from the program's own start, as a user would through the menu and the wizards.
 */
class MainTest extends ApplicationTest {

    static {
        // Failing pages throw on the FX thread by design; the tests check the alert instead.
        WaitForAsyncUtils.autoCheckException = false;
    }

    /**
     * JUnit creates a new directory for each test and deletes it afterwards.
     */
    @TempDir
    Path tempDir;

    @Override
    public void start(Stage stage) throws Exception {
        // ApplicationTest calls this before each test, so every test starts with a new main
        // window.
        new Main().start(stage);
    }

    @Test
    void mainWindowHasAMenuItemForEveryAction() {
        MenuBar menuBar = lookup(".menu-bar").queryAs(MenuBar.class);
        assertEquals("eSeal Contract Tool", ((Stage) menuBar.getScene().getWindow()).getTitle());
        // Items without text, such as separators, are dropped, and the texts from all menus are
        // compared in order.
        List<String> items = menuBar.getMenus().stream().flatMap(menu -> menu.getItems().stream())
                .map(MenuItem::getText).filter(text -> null != text).collect(Collectors.toList());
        assertEquals(List.of("New Contract", "Validate Contract", "Generate DSS configuration", "Exit",
                "Runtime Information", "About"), items);
    }

    @Test
    void aboutShowsTheVersionOfTheBuild() {
        menuItem("About");
        // String.matches must match the whole text, and . does not match a newline, so this needs
        // a first line such as eSeal Contract Tool 1.2.3-SNAPSHOT followed by exactly one more
        // line.
        assertTrue(alertText("information").matches("eSeal Contract Tool \\d+\\.\\d+\\.\\d+\\S*\n.*"));
    }

    @Test
    void runtimeInformationShowsJavaAndOS() {
        menuItem("Runtime Information");
        String text = alertText("information");
        assertTrue(text.contains("Java version: " + System.getProperty("java.version")));
        assertTrue(text.contains("OS: " + System.getProperty("os.name")));
    }

    @Test
    void exitEndsTheProgram() {
        List<Integer> exitStatuses = new ArrayList<>();
        // Every permission is granted except exit: checkExit records the status and then throws,
        // so System.exit does not end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatuses.add(status);
                throw new SecurityException("exit trapped by the test");
            }
        });
        try {
            menuItem("Exit");
        } finally {
            // The reset runs in finally so that a failing fire does not leave exits blocked for
            // the tests that follow.
            System.setSecurityManager(null);
        }
        // Exactly one exit was attempted, and its status was 0.
        assertEquals(List.of(0), exitStatuses);
    }

    @Test
    void generateConfigWritesEachAccountOfTheCSV() throws Exception {
        Path csvFile = this.tempDir.resolve("accounts.csv");
        // The second line quotes a secret that contains a comma, which must come back as the
        // single field se,cret2.
        Files.writeString(csvFile, "alice,secret1\nbob,\"se,cret2\"\n");
        Path xmlFile = this.tempDir.resolve("config.xml");
        menuItem("Generate DSS configuration");
        button("Next");
        enter(csvFile);
        button("Next");
        enter(xmlFile);
        button("Next");
        // Once Finish has run, the file must already be written, because it is read straight
        // afterwards.
        button("Finish");

        JAXBElement<?> root = (JAXBElement<?>) JAXBContext.newInstance(ObjectFactory.class).createUnmarshaller().unmarshal(xmlFile.toFile());
        List<AccountType> accounts = ((DigitalSignatureServiceConfigurationType) root.getValue()).getAccounts().getAccount();
        assertEquals(List.of("alice", "bob"), accounts.stream().map(AccountType::getName).collect(Collectors.toList()));
        assertEquals(List.of("secret1", "se,cret2"), accounts.stream().map(AccountType::getSecret).collect(Collectors.toList()));
    }

    @Test
    void newContractShowsTheSubjectsAndWritesBothCertificates() throws Exception {
        Path contractFile = this.tempDir.resolve("contract.xml");
        menuItem("New Contract");
        button("Next");
        enter(resource("eseal.pem"));
        button("Next");
        enter(resource("activation.pem"));
        button("Next");
        // Both labels are filled before the output file is chosen, from the certificates entered
        // on the two previous pages.
        assertEquals("O=Lannera,CN=Test eSeal", lookup("#eSealSubject").queryLabeled().getText());
        assertEquals("O=Lannera,CN=Test Activation", lookup("#activationSubject").queryLabeled().getText());
        button("Next");
        enter(contractFile);
        button("Next");
        button("Finish");

        // The wizard must have closed its output file by the time Finish returns.
        assertClosed(contractFile);
        Contract contract = new Contract(Files.newInputStream(contractFile));
        assertEquals("O=Lannera,CN=Test eSeal", contract.geteSealContract().getESealCertificate().getSubject());
        // Comparing with the DER form of the PEM resources shows that the PEM input was
        // re-encoded, not copied byte for byte.
        assertArrayEquals(der("eseal.pem"), contract.geteSealContract().getESealCertificate().getCertificate());
        assertArrayEquals(der("activation.pem"), contract.geteSealContract().getActivationCertificate().getCertificate());
    }

    @Test
    void validateContractListsTheSignatoriesAndExportsTheActivationCertificate() throws Exception {
        Path exportFile = this.tempDir.resolve("activation.der");
        menuItem("Validate Contract");
        button("Next");
        enter(resource("signed-contract.xml"));
        button("Next");
        // The contract file must already be closed once its page has been left.
        assertClosed(resource("signed-contract.xml"));
        // signed-contract.xml: signed by Alice Signer, then by Bob Signer, each with a XAdES SigningTime.
        assertTrue(lookup("Signatory: Alice Signer").tryQuery().isPresent());
        // The expected text comes from Date.toString in the default time zone, so the label must
        // show the signing time in that same form.
        assertTrue(lookup("Signing time: " + Date.from(Instant.parse("2026-12-17T10:00:00Z"))).tryQuery().isPresent());
        assertTrue(lookup("Signatory: Bob Signer").tryQuery().isPresent());
        assertTrue(lookup("Signing time: " + Date.from(Instant.parse("2026-12-17T11:30:00Z"))).tryQuery().isPresent());
        assertEquals("O=Lannera,CN=Test Activation", lookup("#activationSubject").queryLabeled().getText());
        assertEquals("O=Lannera,CN=Test eSeal", lookup("#eSealSubject").queryLabeled().getText());
        button("Next");
        enter(exportFile);
        button("Next");
        button("Finish");

        assertArrayEquals(der("activation.pem"), Files.readAllBytes(exportFile));
    }

    @Test
    void changedContractShowsTheErrorAndStaysOnTheFilePage() throws Exception {
        Path changedContract = this.tempDir.resolve("changed-contract.xml");
        // Changing a subject inside the signed content must make the first signature fail, so the
        // error names signature 1 and its signer.
        Files.writeString(changedContract, Files.readString(resource("signed-contract.xml")).replace("CN=Test eSeal", "CN=Other eSeal"));
        menuItem("Validate Contract");
        button("Next");
        // Next stays disabled until a file has been entered.
        assertTrue(lookup(".button").<Button>match(button -> "Next".equals(button.getText())).query().isDisabled());
        enter(changedContract);
        button("Next");

        assertEquals("Signature 1 (Alice Signer) is invalid.", alertText("error"));
        // After the error the wizard is still on the page headed Contract File.
        assertEquals("Contract File", lookup(".wizard-pane").queryAs(WizardPane.class).getHeaderText());
    }

    private void menuItem(String text) {
        MenuItem menuItem = lookup(".menu-bar").queryAs(MenuBar.class).getMenus().stream()
                .flatMap(menu -> menu.getItems().stream()).filter(item -> text.equals(item.getText())).findFirst().get();
        // Later, not waited for: the wizards block in showAndWait until they are closed.
        Platform.runLater(menuItem::fire);
        WaitForAsyncUtils.waitForFxEvents();
    }

    private void button(String text) {
        // Text trimmed: the Finish button's label ends with a space.
        Button button = lookup(".button").<Button>match(candidate -> text.equals(candidate.getText().trim())).query();
        Platform.runLater(button::fire);
        WaitForAsyncUtils.waitForFxEvents();
    }

    private void enter(Path file) {
        TextField fileTextField = lookup("#fileTextField").queryAs(TextField.class);
        // interact runs the setter on the FX thread and waits for it to finish, since controls
        // must be changed on that thread.
        interact(() -> fileTextField.setText(file.toString()));
    }

    private String alertText(String alertType) {
        // An Alert's dialog pane carries the style class alert plus its type in lower case, so
        // "error" selects .alert.error.
        return lookup(".alert." + alertType).queryAs(DialogPane.class).getContentText();
    }

    /**
     * No handle of this process is left open on the file.
     */
    private static void assertClosed(Path file) throws Exception {
        // Each entry is a link to a file this process holds open, and getCanonicalFile resolves it
        // for comparison; where the directory is absent, listFiles gives null and the loop throws.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(file.toFile().getCanonicalFile(), fd.getCanonicalFile());
        }
    }

    private static Path resource(String name) throws Exception {
        // The name is looked up from the class path root; a missing resource gives null, and toURI
        // then throws.
        return Path.of(MainTest.class.getResource("/" + name).toURI());
    }

    private static byte[] der(String pemResource) throws Exception {
        try (InputStream inputStream = Files.newInputStream(resource(pemResource))) {
            // Parsing and re-encoding turns the PEM resource into the DER bytes that a contract is
            // expected to hold.
            return CertificateFactory.getInstance("X.509").generateCertificate(inputStream).getEncoded();
        }
    }
}
