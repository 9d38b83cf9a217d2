/*
 * Wizard pane that refreshes the new-contract details controller each time the page is entered, so
 * the labels are filled from the Contract only after the earlier pages have run.
 */
package be.lannera.eseal.contract.ui;

import org.controlsfx.dialog.Wizard;
import org.controlsfx.dialog.WizardPane;

public class NewContractDetailsWizardPane extends WizardPane {

    private final NewContractDetailsController newContractDetailsController;

    public NewContractDetailsWizardPane(NewContractDetailsController newContractDetailsController) {
        this.newContractDetailsController = newContractDetailsController;
    }

    @Override
    public void onEnteringPage(Wizard wizard) {
        super.onEnteringPage(wizard);
        this.newContractDetailsController.init();
    }
}
