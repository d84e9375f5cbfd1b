// Replacement for the IM SDK (io.rong.*, not served): the sender's user info a content may carry; none
// travels with messages in this in-process IM, so the callers only ever get null.
package io.rong.imlib.model;

/**
 * The SDK's UserInfo carries a user id, name and portrait URI; this one has no members.
 */
public class UserInfo {
}
