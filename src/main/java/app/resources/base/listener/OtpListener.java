/*
 * One callback; completed is true once every digit of the code is filled in and false otherwise.
 */
package app.resources.base.listener;

/**
 * Hears from an OtpView whether all digits of the code are entered.
 */
public interface OtpListener {

    void onOtpStateChanged(boolean completed);
}
