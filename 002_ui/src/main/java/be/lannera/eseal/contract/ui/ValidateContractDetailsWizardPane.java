/*
 * Wizard pane that calls the details controller's init() each time the page is entered, after the
 * base onEnteringPage, so the list and labels show the file page's latest results.
 */
package be.lannera.eseal.contract.ui;

import org.controlsfx.dialog.Wizard;
import org.controlsfx.dialog.WizardPane;

public class ValidateContractDetailsWizardPane extends WizardPane {

    private final ValidateContractDetailsController validateContractDetailsController;

    public ValidateContractDetailsWizardPane(ValidateContractDetailsController validateContractDetailsController) {
        this.validateContractDetailsController = validateContractDetailsController;
    }

    @Override
    public void onEnteringPage(Wizard wizard) {
        super.onEnteringPage(wizard);
        this.validateContractDetailsController.init();
    }
}
