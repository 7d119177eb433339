package com.zenratix.kankanlife.civil.utils;

/**
 * The same AES helpers as utils.AES (Encrypt, Encrypt2, Decrypt), under the name the civil
 * screens import.
 */
public class AES extends com.zenratix.kankanlife.utils.AES {
}
