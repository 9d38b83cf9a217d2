/*
 * Lets the user pick a contract file, parses it into a Contract and validates its signatures. The
 * browse handler puts the chosen path into the text field, which an empty-check validator guards.
 * When the wizard page is left, call opens that path, builds the contract and keeps it along with
 * the signature list returned by validate. Later steps, such as the export controller, read both
 * through the getters, which return null until call has succeeded.
 */
package be.lannera.eseal.contract.ui;

import be.lannera.dssp.client.SignatureInfo;
import be.lannera.eseal.contract.Contract;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.concurrent.Callable;

import javafx.fxml.FXML;
import javafx.scene.control.TextField;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import org.controlsfx.validation.ValidationSupport;
import org.controlsfx.validation.Validator;

public class ValidateContractFileController implements ValidationController, Callable<Void> {

    @FXML
    private TextField fileTextField;

    private Stage stage;
    private Contract contract;
    private List<SignatureInfo> signatureInfoList;

    public ValidateContractFileController() {
        super();
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    @FXML
    private void browse() {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Open Contract");
        File file = fileChooser.showOpenDialog(this.stage);
        if (null == file) {
            // A cancelled dialog empties the field, so the page stays invalid until a file is
            // chosen.
            this.fileTextField.setText("");
        } else {
            this.fileTextField.setText(file.getAbsolutePath());
        }
    }

    @Override
    public void initValidationSupport(ValidationSupport validationSupport) {
        validationSupport.registerValidator(this.fileTextField, true, Validator.createEmptyValidator("Missing contract file."));
    }

    @Override
    public Void call() throws Exception {
        try (FileInputStream fileInputStream = new FileInputStream(this.fileTextField.getText())) {
            this.contract = new Contract(fileInputStream);
        }
        // Validation runs only after the input stream has been closed, so it works on the parsed
        // contract.
        this.signatureInfoList = this.contract.validate();
        return null;
    }

    public Contract getContract() {
        return this.contract;
    }

    public List<SignatureInfo> getSignatureInfoList() {
        return this.signatureInfoList;
    }
}
