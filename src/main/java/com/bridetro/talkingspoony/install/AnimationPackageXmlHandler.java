/*
 * Collects the animation packages described by a SAX-parsed XML document into a list that the
 * caller reads after parsing ends.
 */
package com.bridetro.talkingspoony.install;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

final class AnimationPackageXmlHandler extends DefaultHandler
{
    private List<AnimationPackage> packages = new LinkedList<AnimationPackage>();

    AnimationPackageXmlHandler()
    {
    }

    @Override
    public final void startElement(String uri, String localName, String name, Attributes attributes)
    {
        if ("AnimationPackage".equals(localName))
        {
            String width = attributes.getValue("width");
            String height = attributes.getValue("height");
            String path = attributes.getValue("path");

            // An element missing any of width, height or path is skipped without error.
            if (width != null && height != null && path != null)
            {
                try
                {
                    // A width or height that isn't an integer makes parseInt throw and drops that
                    // element silently; for example, width="12px" adds nothing.
                    packages.add(new AnimationPackage(Integer.parseInt(width), Integer.parseInt(height), path));
                }
                catch (NumberFormatException e)
                {
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public final List<AnimationPackage> getPackages()
    {
        return packages;
    }

}
