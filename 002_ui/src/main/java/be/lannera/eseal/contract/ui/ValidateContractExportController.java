/*
 * Lets the user pick a destination file and writes the activation certificate of an already loaded
 * contract to it. The save dialog puts the chosen path into the text field, which an empty-check
 * validator guards. When the wizard page is left, call takes the contract from the linked file
 * controller and streams the certificate to that path. setValidateContractFileController must have
 * been called, and that controller's call must have loaded a contract, before this call runs.
 */
package be.lannera.eseal.contract.ui;

import be.lannera.eseal.contract.Contract;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import javafx.fxml.FXML;
import javafx.scene.control.TextField;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import org.controlsfx.validation.ValidationSupport;
import org.controlsfx.validation.Validator;

public class ValidateContractExportController implements ValidationController, Callable<Void> {

    @FXML
    private TextField fileTextField;

    private Stage stage;

    private ValidateContractFileController validateContractFileController;

    public ValidateContractExportController() {
        super();
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public void setValidateContractFileController(ValidateContractFileController validateContractFileController) {
        this.validateContractFileController = validateContractFileController;
    }

    @FXML
    private void browse() {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Export Activation Certificate");
        // Cancelling the dialog returns null, which clears the field so the empty validator marks
        // the page invalid again.
        File file = fileChooser.showSaveDialog(this.stage);
        if (null == file) {
            this.fileTextField.setText("");
        } else {
            this.fileTextField.setText(file.getAbsolutePath());
        }
    }

    @Override
    public void initValidationSupport(ValidationSupport validationSupport) {
        validationSupport.registerValidator(this.fileTextField, true, Validator.createEmptyValidator("Missing certificate file."));
    }

    @Override
    public Void call() throws Exception {
        Contract contract = this.validateContractFileController.getContract();
        // Try-with-resources closes the stream even when writing fails.
        try (FileOutputStream fileOutputStream = new FileOutputStream(this.fileTextField.getText())) {
            contract.writeActivationCertificate(fileOutputStream);
        }
        return null;
    }
}
