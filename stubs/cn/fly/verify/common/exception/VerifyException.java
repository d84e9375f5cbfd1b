// Stand-in for the one-tap phone login SDK (not rebuilt here): the failure a callback gets.
package cn.fly.verify.common.exception;

public class VerifyException extends Exception {
    public VerifyException(String message) {
        super(message);
    }
}
