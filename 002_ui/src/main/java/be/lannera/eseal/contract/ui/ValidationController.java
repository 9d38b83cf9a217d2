/*
 * Contract for controllers that register field validators for their wizard page.
 */
package be.lannera.eseal.contract.ui;

import org.controlsfx.validation.ValidationSupport;

public interface ValidationController {

    void initValidationSupport(ValidationSupport validationSupport);
}
