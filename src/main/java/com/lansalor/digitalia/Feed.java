/*
 * Downloads the XML at the URL given at construction and collects, in document order, the text of
 * the first title element inside each item element into the list that getTitles() returns. load()
 * reads and parses synchronously on the calling thread. A read, configuration or parse failure
 * surfaces as IOException before any title is added.
 */
package com.lansalor.digitalia;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * The titles of the items of an RSS 2.0 feed, in the feed's order. Empty until load() succeeds.
 */
public class Feed {

    private final URL url;
    private final List<String> titles = new ArrayList<>();

    public Feed(URL url) {
        this.url = url;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void load() throws IOException {
        NodeList items;
        try (InputStream in = url.openStream()) {
            items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("item");
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("cannot read the feed " + url, e);
        }
        for (int i = 0; i < items.getLength(); i++) {
            // Searches the item's descendants at any depth, so an item without a title adds
            // nothing.
            NodeList title = ((Element) items.item(i)).getElementsByTagName("title");
            if (title.getLength() > 0) {
                titles.add(title.item(0).getTextContent());
            }
        }
    }
}
