package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

/**
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfWriter: attaches a Document to a stream through
 * OpenPDF's com.lowagie.text.pdf.PdfWriter.
 */
public class PdfWriter {

    public static PdfWriter getInstance(Document document, OutputStream os) throws DocumentException {
        try {
            com.lowagie.text.pdf.PdfWriter.getInstance(document.pdf, os);
            return new PdfWriter();
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
