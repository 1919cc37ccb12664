/*
 * Has no fields, so Gson can read a reply into it but keeps none of its keys.
 */
package com.jalnodex.app.taxifacil.common.proxy.dto;

public class DtoResponseSendLocToOwner {
}
