package app.shared.resources.validation;

/**
 * A rule that a form field is checked against; a ValidationErrorListener is told which rule a
 * field failed.
 */
public interface ValidationRule {
}
