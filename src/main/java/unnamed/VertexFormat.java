/*
 * Describes the byte layout of one vertex as an ordered list of elements with their offsets.
 * addElement gives each element an offset equal to the running vertexSize, grows the size by the
 * element's bytes, and records the offset of position, color, UV (by UV index) or normal elements.
 * A value of -1 means that kind is absent. Only one position element is kept; a second is logged
 * and dropped. equals and hashCode use the element list, the offset list and the size.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VertexFormat
{
    private static final Logger LOGGER = LogManager.getLogger();
    private final List<VertexElement> elements = Lists.newArrayList();
    private final List<Integer> offsets = Lists.newArrayList();
    private int vertexSize = 0;
    private int colorOffset = -1;
    private List<Integer> uvOffsets = Lists.newArrayList();
    private int positionOffset = -1;
    private int normalOffset = -1;

    public VertexFormat(VertexFormat format)
    {
        // Replaying the source's elements through addElement rebuilds the offsets and per-kind
        // lookups.
        this();

        for (int i = 0; i < format.getElementCount(); ++i)
        {
            addElement(format.getElement(i));
        }

        // The size is then taken directly from the source rather than kept as the replayed sum.
        vertexSize = format.getVertexSize();
    }

    public VertexFormat() {}

    public void clear()
    {
        elements.clear();
        offsets.clear();
        // Restores the -1 sentinels so the has-methods report nothing after clearing.
        colorOffset = -1;
        uvOffsets.clear();
        positionOffset = -1;
        normalOffset = -1;
        vertexSize = 0;
    }

    public void addElement(VertexElement element)
    {
        if (element.isPosition() && hasPositionElement())
        {
            LOGGER.warn("VertexFormat error: Trying to add a position VertexFormatElement when one already exists, ignoring.");
        }
        else
        {
            elements.add(element);
            // Offsets accumulate in order: a 12-byte position then a 4-byte color get offsets 0
            // and 12 and a vertexSize of 16.
            offsets.add(Integer.valueOf(vertexSize));
            element.setOffset(vertexSize);
            vertexSize += element.getByteSize();
            // The element type's ordinal goes through ElementTypeMap.ordinalMap; values outside 1
            // to 4 record nothing beyond the general offset list.
            switch (ElementTypeMap.ordinalMap[element.getType().ordinal()])
            {
                case 1:
                    positionOffset = element.getOffset();
                    break;
                case 2:
                    colorOffset = element.getOffset();
                    break;
                case 3:
                    // Inserts at the element's UV index, so UV elements must be added with index
                    // no greater than the number already recorded, or List.add throws.
                    uvOffsets.add(element.getIndex(), Integer.valueOf(element.getOffset()));
                    break;
                case 4:
                    normalOffset = element.getOffset();
            }
        }
    }

    public boolean hasPosition()
    {
        return positionOffset >= 0;
    }

    public int getPositionOffset()
    {
        return positionOffset;
    }

    public boolean hasColor()
    {
        return colorOffset >= 0;
    }

    public int getColorOffset()
    {
        return colorOffset;
    }

    public boolean hasElementAt(int index)
    {
        // True for indices up to size - 1; two UV elements give true for 0 and 1.
        return uvOffsets.size() - 1 >= index;
    }

    public int getElementOffset(int index)
    {
        return ((Integer)uvOffsets.get(index)).intValue();
    }

    public boolean hasElement(int index)
    {
        return hasElementAt(index);
    }

    public int getUvOffset(int index)
    {
        return getElementOffset(index);
    }

    public boolean hasNormals()
    {
        return normalOffset >= 0;
    }

    public int getNormalOffset()
    {
        return normalOffset;
    }

    @Override
    public String toString()
    {
        // Produces "format: N elements: " followed by each element's text separated by single
        // spaces.
        String s = "format: " + elements.size() + " elements: ";

        for (int i = 0; i < elements.size(); ++i)
        {
            s = s + ((VertexElement)elements.get(i)).toString();

            if (i != elements.size() - 1)
            {
                s = s + " ";
            }
        }

        return s;
    }

    private boolean hasPositionElement()
    {
        for (VertexElement element : elements)
        {
            if (element.isPosition())
            {
                return true;
            }
        }

        return false;
    }

    public int getVertexSize()
    {
        return vertexSize;
    }

    public List<VertexElement> getElements()
    {
        // Returns the internal list itself, so changes made through it affect this format.
        return elements;
    }

    public int getElementCount()
    {
        return elements.size();
    }

    public VertexElement getElement(int index)
    {
        return (VertexElement)elements.get(index);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (o != null && getClass() == o.getClass())
        {
            VertexFormat vertexformat = (VertexFormat)o;
            // Formats are equal when size, elements and offsets all match; the per-kind offsets
            // are not compared because addElement sets them from the elements.
            return vertexSize != vertexformat.vertexSize ? false : (!elements.equals(vertexformat.elements) ? false : offsets.equals(vertexformat.offsets));
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Combines the same three fields that equals compares, using the multiplier 31, so equal
        // formats hash alike.
        int i = elements.hashCode();
        i = 31 * i + offsets.hashCode();
        i = 31 * i + vertexSize;
        return i;
    }
}
