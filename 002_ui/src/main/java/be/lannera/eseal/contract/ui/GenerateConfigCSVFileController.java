/*
 * Lets the user pick a CSV file on a wizard page and parses it into a Config that a later page
 * reads. browse() fills the text field from an open dialog, and initValidationSupport marks that
 * field as required. call() reads the chosen path into a fresh Config, which getConfig() then
 * hands out.
 */
package be.lannera.eseal.contract.ui;

import be.lannera.eseal.config.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

import javafx.fxml.FXML;
import javafx.scene.control.TextField;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import org.controlsfx.validation.ValidationSupport;
import org.controlsfx.validation.Validator;

public class GenerateConfigCSVFileController implements ValidationController, Callable<Void> {

    @FXML
    private TextField fileTextField;

    private Stage stage;
    
    /**
     * Null until call() runs, and replaced by a new Config on every call().
     */
    private Config config;

    public GenerateConfigCSVFileController() {
        super();
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }
    
    public Config getConfig() {
        return this.config;
    }

    @FXML
    private void browse() {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Open CSV file");
        File file = fileChooser.showOpenDialog(this.stage);
        // A cancelled dialog returns null, which clears the field so the empty validator flags it
        // again.
        if (null == file) {
            this.fileTextField.setText("");
        } else {
            this.fileTextField.setText(file.getAbsolutePath());
        }
    }

    @Override
    public void initValidationSupport(ValidationSupport validationSupport) {
        validationSupport.registerValidator(this.fileTextField, true, Validator.createEmptyValidator("Missing CSV file."));
    }

    @Override
    public Void call() throws Exception {
        // The Config is assigned before the file is opened and loaded, so if either step throws,
        // getConfig() still returns this new instance rather than null or the earlier one.
        this.config = new Config();
        File csvFile = new File(this.fileTextField.getText());
        try (InputStream csvInputStream = new FileInputStream(csvFile)) {
            this.config.loadFromCSV(csvInputStream);
        }
        return null;
    }
}
