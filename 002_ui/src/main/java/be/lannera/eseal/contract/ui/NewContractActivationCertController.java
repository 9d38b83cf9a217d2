/*
 * Wizard page that takes the activation certificate path and builds the Contract that later pages
 * read. It uses that path together with the eSeal certificate file chosen on the previous page.
 * browse() fills the path from an open dialog, and initValidationSupport makes the field required.
 * call() opens both files and passes them to the Contract constructor, and getContract() hands the
 * result to the details and file pages.
 */
package be.lannera.eseal.contract.ui;

import be.lannera.eseal.contract.Contract;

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

public class NewContractActivationCertController implements ValidationController, Callable<Void> {

    @FXML
    private TextField fileTextField;
    
    private Stage stage;
    
    /**
     * Injected by MainController; its getESealCertificateFile() supplies the second input file.
     */
    private NewContractESealCertController newContractESealCertController;
    
    /**
     * Null until call() completes; a failing call() leaves the previous value in place, because
     * the field is assigned only after the constructor returns.
     */
    private Contract contract;

    public NewContractActivationCertController() {
        super();
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public void setNewContractESealCertController(NewContractESealCertController newContractESealCertController) {
        this.newContractESealCertController = newContractESealCertController;
    }

    @FXML
    private void browse() {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Open Activation Certificate");
        File file = fileChooser.showOpenDialog(this.stage);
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
        // Both streams are declared as resources, so if the eSeal file cannot be opened the
        // activation stream is still closed, and after the Contract is built both are closed.
        try (InputStream activationCertificateInputStream = new FileInputStream(this.fileTextField.getText());
                InputStream eSealCertificateInputStream = new FileInputStream(this.newContractESealCertController.getESealCertificateFile())) {
            // Activation stream first, eSeal stream second; both close as soon as the constructor
            // returns, so Contract cannot read from them later.
            this.contract = new Contract(activationCertificateInputStream, eSealCertificateInputStream);
        }
        return null;
    }
    
    public Contract getContract() {
        return this.contract;
    }
}
