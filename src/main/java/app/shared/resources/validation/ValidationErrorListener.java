package app.shared.resources.validation;

/**
 * Told when a form field fails one of its validation rules.
 */
public interface ValidationErrorListener {

    /**
     * @param fieldName  the name of the field that failed
     * @param failedRule the rule it failed
     * @param failedView the field's view
     */
    void onValidationError(CharSequence fieldName, ValidationRule failedRule, Object failedView);
}
