package com.itextpdf.text;

/**
 * Stand-in for iText 5's com.itextpdf.text.Paragraph: a paragraph of text, handed on to OpenPDF's
 * com.lowagie.text.Paragraph.
 */
public class Paragraph {

    final com.lowagie.text.Paragraph paragraph;

    public Paragraph(String text) {
        paragraph = new com.lowagie.text.Paragraph(text);
    }
}
