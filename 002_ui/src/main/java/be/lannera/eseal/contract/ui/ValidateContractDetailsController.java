/*
 * Fills the validate-contract details page from the file page's results: the list of signers, and
 * the subjects of the activation and eSeal certificates in the Contract.
 */
package be.lannera.eseal.contract.ui;

import be.lannera.dssp.client.SignatureInfo;
import be.lannera.eseal.contract.Contract;

import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;

public class ValidateContractDetailsController {

    @FXML
    private ListView<SignatureInfo> signers;

    @FXML
    private Label activationSubject;

    @FXML
    private Label eSealSubject;

    private ValidateContractFileController validateContractFileController;

    public ValidateContractDetailsController() {
        super();
    }

    public void setValidateContractFileController(ValidateContractFileController validateContractFileController) {
        this.validateContractFileController = validateContractFileController;
    }

    /**
     * Package-private and called by ValidateContractDetailsWizardPane each time the page is
     * entered; the file page must already have produced both the signature list and the Contract.
     */
    void init() {
        List<SignatureInfo> signatureInfoList = this.validateContractFileController.getSignatureInfoList();
        Contract contract = this.validateContractFileController.getContract();

        // observableList wraps the given list instead of copying it, so the ListView shows that
        // same list.
        ObservableList<SignatureInfo> items = FXCollections.observableList(signatureInfoList);
        this.signers.setItems(items);
        // Every cell the ListView creates is a SignatureInfoListCell, which draws one signer's
        // name and signing time.
        this.signers.setCellFactory(listView -> new SignatureInfoListCell());

        this.activationSubject.setText(contract.geteSealContract().getActivationCertificate().getSubject());
        this.eSealSubject.setText(contract.geteSealContract().getESealCertificate().getSubject());
    }
}
