/*
 * Wizard page that only records where the eSeal certificate file is and reads nothing itself; the
 * activation page opens the file through getESealCertificateFile(). browse() fills the path from
 * an open dialog, and initValidationSupport makes the field required.
 */
package be.lannera.eseal.contract.ui;

import java.io.File;

import javafx.fxml.FXML;
import javafx.scene.control.TextField;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import org.controlsfx.validation.ValidationSupport;
import org.controlsfx.validation.Validator;

public class NewContractESealCertController implements ValidationController {

    @FXML
    private TextField fileTextField;
    
    private Stage stage;

    public NewContractESealCertController() {
        super();
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    @FXML
    private void browse() {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Open eSeal Certificate");
        File file = fileChooser.showOpenDialog(this.stage);
        // A cancelled dialog clears the field, so the required validator blocks the page again.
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
    
    /**
     * Builds a new File from the field's current text on every call, so the activation page sees
     * the path as it stands when its call() runs.
     */
    public File getESealCertificateFile() {
        return new File(this.fileTextField.getText());
    }
}
