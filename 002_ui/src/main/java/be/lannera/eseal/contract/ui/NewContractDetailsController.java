/*
 * Shows the subjects of the activation and eSeal certificates from the Contract built on the
 * activation page.
 */
package be.lannera.eseal.contract.ui;

import be.lannera.eseal.contract.Contract;

import javafx.fxml.FXML;
import javafx.scene.control.Label;

public class NewContractDetailsController {

    @FXML
    private Label activationSubject;

    @FXML
    private Label eSealSubject;

    private NewContractActivationCertController newContractActivationCertController;

    public NewContractDetailsController() {
        super();
    }

    public void setNewContractActivationCertController(NewContractActivationCertController newContractActivationCertController) {
        this.newContractActivationCertController = newContractActivationCertController;
    }

    /**
     * Runs each time the details page is entered, and needs the activation page's call() to have
     * produced a Contract, since getContract() is null before that.
     */
    public void init() {
        Contract contract = this.newContractActivationCertController.getContract();
        this.activationSubject.setText(contract.geteSealContract().getActivationCertificate().getSubject());
        this.eSealSubject.setText(contract.geteSealContract().getESealCertificate().getSubject());
    }
}
