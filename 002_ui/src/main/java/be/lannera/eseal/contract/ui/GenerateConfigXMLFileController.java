/*
 * Asks for an XML destination and writes into it the Config built by the CSV page. The CSV page's
 * controller is injected through setGenerateConfigCSVFileController, so that page's call() must
 * have run before this one's call(); otherwise getConfig() is null and saving fails. browse() uses
 * a save dialog, so the path may name a file that does not exist yet.
 */
package be.lannera.eseal.contract.ui;

import be.lannera.eseal.config.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import javafx.fxml.FXML;
import javafx.scene.control.TextField;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import org.controlsfx.validation.ValidationSupport;
import org.controlsfx.validation.Validator;

public class GenerateConfigXMLFileController implements ValidationController, Callable<Void> {

    @FXML
    private TextField fileTextField;

    private Stage stage;
    
    /**
     * Source of the Config to save, set by MainController when the wizard is built.
     */
    private GenerateConfigCSVFileController generateConfigCSVFileController;

    public GenerateConfigXMLFileController() {
        super();
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }
    
    public void setGenerateConfigCSVFileController(GenerateConfigCSVFileController generateConfigCSVFileController) {
        this.generateConfigCSVFileController = generateConfigCSVFileController;
    }

    @FXML
    private void browse() {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Save XML file");
        File file = fileChooser.showSaveDialog(this.stage);
        // Cancel clears the field, which leaves the required-field validator unsatisfied.
        if (null == file) {
            this.fileTextField.setText("");
        } else {
            this.fileTextField.setText(file.getAbsolutePath());
        }
    }

    @Override
    public void initValidationSupport(ValidationSupport validationSupport) {
        validationSupport.registerValidator(this.fileTextField, true, Validator.createEmptyValidator("Missing XML file."));
    }

    @Override
    public Void call() throws Exception {
        // Fetched when call() runs, not when the controller is injected, so it picks up the Config
        // from the CSV page's latest call().
        Config config = this.generateConfigCSVFileController.getConfig();
        File xmlFile = new File(this.fileTextField.getText());
        // FileOutputStream creates the chosen file, or truncates it if it already exists, and is
        // closed even when saving fails.
        try (FileOutputStream xmlFileOutputStream = new FileOutputStream(xmlFile)) {
            config.save(xmlFileOutputStream);
        }
        return null;
    }
}
