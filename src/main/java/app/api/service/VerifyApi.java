package app.api.service;

/**
 * Cloud-function service that MessageRepository creates through ApiFactory; no caller invokes a
 * function on it yet, so it declares none.
 */
public interface VerifyApi {
}
