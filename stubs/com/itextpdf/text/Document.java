package com.itextpdf.text;

/**
 * Stand-in for iText 5's com.itextpdf.text.Document (iText is under the AGPL and is not used
 * here). It hands the calls the app makes on to OpenPDF's com.lowagie.text.Document.
 */
public class Document {

    /**
     * The OpenPDF document the calls go to; PdfWriter attaches its stream to it.
     */
    public final com.lowagie.text.Document pdf = new com.lowagie.text.Document();

    public void open() {
        pdf.open();
    }

    public boolean add(Paragraph paragraph) throws DocumentException {
        try {
            return pdf.add(paragraph.paragraph);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    /**
     * Writes the PDF out and closes the stream given to PdfWriter.getInstance.
     */
    public void close() {
        pdf.close();
    }
}
