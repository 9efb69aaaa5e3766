package com.itextpdf.text;

/**
 * Stand-in for iText 5's com.itextpdf.text.DocumentException, a checked exception. It carries the
 * OpenPDF exception behind it.
 */
public class DocumentException extends Exception {

    public DocumentException(Exception cause) {
        super(cause);
    }
}
