/*
 * Last input page of the new-contract wizard: asks where to save, then writes the Contract built
 * on the activation page to that file. browse() uses a save dialog, so the chosen path may not
 * exist yet, and initValidationSupport makes the field required. call() takes the Contract from
 * the activation controller when it runs and hands contract.write an output stream on the chosen
 * path.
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

public class NewContractFileController implements ValidationController, Callable<Void> {

    @FXML
    private TextField fileTextField;
    
    private Stage stage;
    
    /**
     * Injected by MainController; the details page reads from the same controller, so the Contract
     * it shows is the one saved here.
     */
    private NewContractActivationCertController newContractActivationCertController;

    public NewContractFileController() {
        super();
    }

    public void setNewContractActivationCertController(NewContractActivationCertController newContractActivationCertController) {
        this.newContractActivationCertController = newContractActivationCertController;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }
    
    @FXML
    private void browse() {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle("Save Contract");
        File file = fileChooser.showSaveDialog(this.stage);
        // A cancelled dialog clears the field, which makes the required validator fail again.
        if (null == file) {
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
        Contract contract = this.newContractActivationCertController.getContract();
        // getContract() is null unless the activation page's call() succeeded. FileOutputStream
        // creates the file, or truncates it if it exists, and is closed even when writing fails.
        try (FileOutputStream fileOutputStream = new FileOutputStream(this.fileTextField.getText())) {
            // browse() fills in absolute paths, while a relative path typed by hand resolves
            // against the working directory.
            contract.write(fileOutputStream);
        }
        return null;
    }
}
