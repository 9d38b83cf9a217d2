/*
 * Wizard page that ties its controller's field validation to the wizard's invalid flag and runs
 * the controller's work when the page is left. On entering, the controller fills a fresh
 * ValidationSupport, which is bound to the wizard, so navigation stays blocked while a required
 * field is empty. On exiting, a controller that is also a Callable is called. A failure shows a
 * window-modal error alert with the exception message and is rethrown, so super.onExitingPage is
 * skipped.
 */
package be.lannera.eseal.contract.ui;

import java.util.concurrent.Callable;

import javafx.scene.control.Alert;
import javafx.stage.Modality;

import org.controlsfx.dialog.Wizard;
import org.controlsfx.dialog.WizardPane;
import org.controlsfx.validation.ValidationSupport;

public class ValidationWizardPane extends WizardPane {

    private final ValidationController validationController;

    public ValidationWizardPane(ValidationController validationController) {
        this.validationController = validationController;
    }

    @Override
    public void onEnteringPage(Wizard wizard) {
        super.onEnteringPage(wizard);
        if (null == this.validationController) {
            return;
        }
        ValidationSupport validationSupport = new ValidationSupport();
        this.validationController.initValidationSupport(validationSupport);
        // Binding again on each entry replaces the binding left by the previous page.
        wizard.invalidProperty().bind(validationSupport.invalidProperty());
    }

    @Override
    public void onExitingPage(Wizard wizard) {
        if (this.validationController instanceof Callable) {
            Callable callable = (Callable) this.validationController;
            try {
                callable.call();
            } catch (Exception ex) {
                Alert alert = new Alert(Alert.AlertType.ERROR);
                alert.initModality(Modality.WINDOW_MODAL);
                alert.setTitle("Error");
                alert.setHeaderText(getHeaderText());
                alert.setContentText(ex.getMessage());
                alert.show();
                throw new RuntimeException("wizard issue", ex);
            }
        }
        super.onExitingPage(wizard);
    }
}
