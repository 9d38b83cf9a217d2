/*
 * Handles the main window's menu actions. Three of them build and show ControlsFX wizards from
 * FXML pages, and the others show information alerts or exit. Each wizard page is loaded by its
 * own FXMLLoader, and its controller is taken from the loader after load(). That controller gets
 * the primary stage when it opens file dialogs, and is linked to the controllers of earlier pages
 * whose results it reads. Pages with required input are wrapped in ValidationWizardPane, and
 * detail pages in panes that refresh their controller on entry. Every link has to be set before
 * showAndWait() starts the flow.
 */
package be.lannera.eseal.contract.ui;

import java.io.IOException;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.control.Alert;
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.controlsfx.dialog.Wizard;
import org.controlsfx.dialog.WizardPane;

public class MainController {

    /**
     * Set by Main right after main.fxml is loaded; passed on to page controllers as owner for
     * their file dialogs and used as owner of the alerts.
     */
    private Stage primaryStage;

    public MainController() {
        super();
    }

    public void setStage(Stage stage) {
        this.primaryStage = stage;
    }
    
    @FXML
    private void newContract() throws Exception {
        // Builds the six-page new-contract wizard: introduction, eSeal certificate, activation
        // certificate, details, contract file and finish.
        Wizard wizard = new Wizard();
        wizard.setTitle("New Contract");

        WizardPane initPane = new WizardPane();
        initPane.setHeaderText("Introduction");
        FXMLLoader initLoader = new FXMLLoader();
        initLoader.setLocation(getClass().getResource("/fxml/new-contract/init.fxml"));
        // load() must run before getRoot() or getController(), which return null until then.
        initLoader.load();
        Parent initContent = initLoader.getRoot();
        initPane.setContent(initContent);

        FXMLLoader eSealCertLoader = new FXMLLoader();
        eSealCertLoader.setLocation(getClass().getResource("/fxml/new-contract/eseal-cert.fxml"));
        eSealCertLoader.load();
        NewContractESealCertController eSealCertController = eSealCertLoader.getController();
        eSealCertController.setStage(this.primaryStage);
        WizardPane eSealCertPane = new ValidationWizardPane(eSealCertController);
        eSealCertPane.setHeaderText("eSeal Certificate");
        Parent eSealCertContent = eSealCertLoader.getRoot();
        eSealCertPane.setContent(eSealCertContent);

        FXMLLoader activationCertLoader = new FXMLLoader();
        activationCertLoader.setLocation(getClass().getResource("/fxml/new-contract/activation-cert.fxml"));
        activationCertLoader.load();
        NewContractActivationCertController activationCertController = activationCertLoader.getController();
        activationCertController.setStage(this.primaryStage);
        // The activation page opens the eSeal file chosen on the previous page, so it needs that
        // page's controller.
        activationCertController.setNewContractESealCertController(eSealCertController);
        WizardPane activationCertPane = new ValidationWizardPane(activationCertController);
        activationCertPane.setHeaderText("Activation Certificate");
        Parent activationCertContent = activationCertLoader.getRoot();
        activationCertPane.setContent(activationCertContent);

        FXMLLoader detailsLoader = new FXMLLoader();
        detailsLoader.setLocation(getClass().getResource("/fxml/new-contract/details.fxml"));
        detailsLoader.load();
        NewContractDetailsController newContractDetailsController = detailsLoader.getController();
        // The details page reads the Contract built by the activation page, and its pane calls
        // init() on entry, so the data is read only once the user reaches that page.
        newContractDetailsController.setNewContractActivationCertController(activationCertController);
        WizardPane detailsPane = new NewContractDetailsWizardPane(newContractDetailsController);
        detailsPane.setHeaderText("Details");
        Parent detailsContent = detailsLoader.getRoot();
        detailsPane.setContent(detailsContent);

        FXMLLoader fileLoader = new FXMLLoader();
        fileLoader.setLocation(getClass().getResource("/fxml/new-contract/file.fxml"));
        fileLoader.load();
        NewContractFileController fileController = fileLoader.getController();
        fileController.setStage(this.primaryStage);
        // The file page saves that same Contract, so it reads from the activation controller
        // rather than from the details page.
        fileController.setNewContractActivationCertController(activationCertController);
        WizardPane filePane = new ValidationWizardPane(fileController);
        filePane.setHeaderText("Contract File");
        Parent fileContent = fileLoader.getRoot();
        filePane.setContent(fileContent);

        WizardPane finishPane = new WizardPane();
        finishPane.setHeaderText("Finished");
        FXMLLoader finishLoader = new FXMLLoader();
        finishLoader.setLocation(getClass().getResource("/fxml/new-contract/finish.fxml"));
        finishLoader.load();
        Parent finishContent = finishLoader.getRoot();
        finishPane.setContent(finishContent);

        // LinearFlow shows the panes in exactly this order, and the reads between pages depend on
        // that order.
        Wizard.Flow flow = new Wizard.LinearFlow(initPane, eSealCertPane, activationCertPane, detailsPane, filePane, finishPane);
        wizard.setFlow(flow);

        // Blocks until the wizard closes; each menu action builds fresh pages and controllers, so
        // no input carries over between runs.
        wizard.showAndWait();
    }

    @FXML
    private void validateContract() throws Exception {
        // Builds the five-page validate-contract wizard: introduction, contract file, details,
        // export and finish.
        Wizard wizard = new Wizard();
        wizard.setTitle("Validate Contract");

        WizardPane initPane = new WizardPane();
        initPane.setHeaderText("Introduction");
        FXMLLoader initLoader = new FXMLLoader();
        initLoader.setLocation(getClass().getResource("/fxml/validate-contract/init.fxml"));
        initLoader.load();
        Parent initContent = initLoader.getRoot();
        initPane.setContent(initContent);

        FXMLLoader fileLoader = new FXMLLoader();
        fileLoader.setLocation(getClass().getResource("/fxml/validate-contract/file.fxml"));
        fileLoader.load();
        ValidateContractFileController fileController = fileLoader.getController();
        fileController.setStage(this.primaryStage);
        WizardPane filePane = new ValidationWizardPane(fileController);
        filePane.setHeaderText("Contract File");
        Parent fileContent = fileLoader.getRoot();
        filePane.setContent(fileContent);

        FXMLLoader detailsLoader = new FXMLLoader();
        detailsLoader.setLocation(getClass().getResource("/fxml/validate-contract/details.fxml"));
        detailsLoader.load();
        ValidateContractDetailsController validateContractDetailsController = detailsLoader.getController();
        // The details page shows the file page's getSignatureInfoList() and getContract() results,
        // read when the details pane is entered.
        validateContractDetailsController.setValidateContractFileController(fileController);
        WizardPane detailsPane = new ValidateContractDetailsWizardPane(validateContractDetailsController);
        detailsPane.setHeaderText("Details");
        Parent detailsContent = detailsLoader.getRoot();
        detailsPane.setContent(detailsContent);

        FXMLLoader exportLoader = new FXMLLoader();
        exportLoader.setLocation(getClass().getResource("/fxml/validate-contract/export.fxml"));
        exportLoader.load();
        ValidateContractExportController validateContractExportController = exportLoader.getController();
        // The export page also reads from the file page, not from the details page.
        validateContractExportController.setValidateContractFileController(fileController);
        WizardPane exportPane = new ValidationWizardPane(validateContractExportController);
        exportPane.setHeaderText("Export Activation Certificate");
        Parent exportContent = exportLoader.getRoot();
        exportPane.setContent(exportContent);

        WizardPane finishPane = new WizardPane();
        finishPane.setHeaderText("Finished");
        FXMLLoader finishLoader = new FXMLLoader();
        finishLoader.setLocation(getClass().getResource("/fxml/validate-contract/finish.fxml"));
        finishLoader.load();
        Parent finishContent = finishLoader.getRoot();
        finishPane.setContent(finishContent);

        Wizard.Flow flow = new Wizard.LinearFlow(initPane, filePane, detailsPane, exportPane, finishPane);
        wizard.setFlow(flow);

        wizard.showAndWait();
    }

    @FXML
    private void exit() {
        // Terminates the JVM directly with status 0 instead of closing the window.
        System.exit(0);
    }

    @FXML
    private void about() throws IOException {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.initOwner(this.primaryStage);
        // Window-modal: input to the primary stage is blocked while the alert is open, but show()
        // returns at once without waiting for the user.
        alert.initModality(Modality.WINDOW_MODAL);
        alert.setTitle("About");
        alert.setHeaderText("About eSeal Control Tool");
        alert.setContentText("eSeal Contract Tool " + Version.getImplementationVersion() + "\nCopyright (C) 2018 Example Software Ltd");
        alert.show();
    }

    @FXML
    private void runtimeInfo() {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.initOwner(this.primaryStage);
        alert.initModality(Modality.WINDOW_MODAL);
        alert.setTitle("Runtime Information");
        alert.setHeaderText("Runtime Information");
        // Built from the standard java.version, os.name, os.version and os.arch system properties,
        // so it describes the JVM that is running the tool.
        alert.setContentText("Java version: " + System.getProperty("java.version")
                + "\nOS: " + System.getProperty("os.name") + " " + System.getProperty("os.version") + " " + System.getProperty("os.arch"));
        alert.show();
    }

    @FXML
    private void generateConfig() throws Exception {
        // Builds the four-page config wizard: introduction, CSV input, XML output and finish.
        Wizard wizard = new Wizard();
        wizard.setTitle("Generate DSS configuration");

        WizardPane initPane = new WizardPane();
        initPane.setHeaderText("Introduction");
        FXMLLoader initLoader = new FXMLLoader();
        initLoader.setLocation(getClass().getResource("/fxml/generate-config/init.fxml"));
        initLoader.load();
        Parent initContent = initLoader.getRoot();
        initPane.setContent(initContent);

        FXMLLoader csvFileLoader = new FXMLLoader();
        csvFileLoader.setLocation(getClass().getResource("/fxml/generate-config/csv-file.fxml"));
        csvFileLoader.load();
        GenerateConfigCSVFileController csvFileController = csvFileLoader.getController();
        csvFileController.setStage(this.primaryStage);
        WizardPane csvFilePane = new ValidationWizardPane(csvFileController);
        csvFilePane.setHeaderText("CSV Input File");
        Parent csvFileContent = csvFileLoader.getRoot();
        csvFilePane.setContent(csvFileContent);

        FXMLLoader fileLoader = new FXMLLoader();
        fileLoader.setLocation(getClass().getResource("/fxml/generate-config/xml-file.fxml"));
        fileLoader.load();
        GenerateConfigXMLFileController fileController = fileLoader.getController();
        // The XML page saves the Config loaded by the CSV page, so it is given that page's
        // controller before the flow starts.
        fileController.setGenerateConfigCSVFileController(csvFileController);
        fileController.setStage(this.primaryStage);
        WizardPane filePane = new ValidationWizardPane(fileController);
        filePane.setHeaderText("Contract File");
        Parent fileContent = fileLoader.getRoot();
        filePane.setContent(fileContent);

        WizardPane finishPane = new WizardPane();
        finishPane.setHeaderText("Finished");
        FXMLLoader finishLoader = new FXMLLoader();
        finishLoader.setLocation(getClass().getResource("/fxml/generate-config/finish.fxml"));
        finishLoader.load();
        Parent finishContent = finishLoader.getRoot();
        finishPane.setContent(finishContent);

        // The CSV pane comes before the XML pane, so the user passes the CSV page before reaching
        // the page that saves.
        Wizard.Flow flow = new Wizard.LinearFlow(initPane, csvFilePane, filePane, finishPane);
        wizard.setFlow(flow);

        wizard.showAndWait();
    }
}
