/*
 * Empty model type with no fields or behaviour.
 */
package com.meldevo.trunk.model;

public class RecordUploadItem {
}
