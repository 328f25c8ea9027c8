/*
 * Holds and converts a flat world description: an ordered list of FlatLayer entries with running
 * offsets, a biome id, and a map from structure name to a map of string options. parse reads the
 * semicolon-separated text and falls back to createDefault on a bad version or bad layers, and
 * toString writes it back in the version 3 form. updateOffsets must run after the layer list
 * changes.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class LayerSpec {

    /**
     * FlatLayer entries in order, the first at offset 0; code that edits this list must call
     * updateOffsets.
     */
    private final List layers = Lists.newArrayList();
    private final Map  structures = Maps.newHashMap();
    private int biome;

    public int getBiome() {
        return biome;
    }

    public void setBiome(int biome) {
        this.biome = biome;
    }

    public Map getStructures() {
        return structures;
    }

    public List getLayers() {
        return layers;
    }

    /**
     * Each offset is the sum of the earlier sizes: sizes 1, 2, 1 give offsets 0, 1, 3.
     */
    public void updateOffsets() {
        int offset = 0;
        for (FlatLayer layer : (List<FlatLayer>) layers) {
            layer.setOffset(offset);
            offset += layer.getSize();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(3);
        sb.append(";");

        FlatLayer layer;
        for (int i = 0; i < layers.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            layer = (FlatLayer)layers.get(i);
            sb.append(layer.toString());
        }

        sb.append(";");
        sb.append(biome);

        if (!structures.isEmpty()) {
            sb.append(";");

            int i = 0;
            for (Map.Entry s : (Set<Map.Entry>)structures.entrySet()) {
                if (i++ > 0) {
                    sb.append(",");
                }
                sb.append(((String)s.getKey()).toLowerCase());
                Map tags = (Map)s.getValue();
                if (!tags.isEmpty()) {
                    sb.append("(");
                    int j = 0;
                    for (Map.Entry _val : (Set<Map.Entry>)tags.entrySet()) {
                        if (j++ > 0) {
                            sb.append(" ");
                        }
                        sb.append((String)_val.getKey());
                        sb.append("=");
                        sb.append((String)_val.getValue());
                    }
                    sb.append(")");
                }
            }

        } else {
            // With no structures the output still ends in an empty fourth part, which parse reads
            // as no structures instead of adding the village default.
            sb.append(";");
        }

        return sb.toString();
    }

    /**
     * Parses one layer such as 2*name, or name alone for a count of 1. Version 3 uses '*' and a
     * block name; earlier versions use 'x' and a numeric id with an optional :meta. Any parse
     * error returns null.
     */
    private static FlatLayer parseLayer(
            int version,
            String str,
            int offset) {
        String[] parts = (version >= 3) ? str.split("\\*", 2) : str.split("x", 2);
        int count = 1, meta = 0;
        Block block = null;
        if (parts.length == 2) {
            try {
                count = Integer.parseInt(parts[0]);
                // Clamps so the layer stops at 256: at offset 250 a count of 10 becomes 6, and
                // past 256 the count turns negative and is set to 0.
                if ((offset + count) >= 256) {
                    count = 256 - offset;
                }
                if (count < 0) {
                    count = 0;
                }
            } catch (Throwable e) {
                return null;
            }
        }

        try {
            String _type = parts[(parts.length - 1)];
            if (version < 3) {
                String[] _parts = _type.split(":", 2);
                if (_parts.length > 1) {
                    meta = Integer.parseInt(_parts[1]);
                }
                block = Block.getBlockFromId(Integer.parseInt(_parts[0]));

            } else {
                // Tries the first two colon parts as one name, with an optional third part as
                // meta, so a:b:2 gives name a:b and meta 2. If that name is unknown, the first
                // part alone is the name and the second is the meta.
                String[] _parts = _type.split(":", 3);
                block = (_parts.length > 1) ? Block.getBlockByName(_parts[0] + ":" + _parts[1]) : null;
                if (block != null) {
                    meta = (_parts.length > 2) ? Integer.parseInt(_parts[2]) : 0;
                } else {
                    block = Block.getBlockByName(_parts[0]);
                    if (block != null) {
                        meta = (_parts.length > 1) ? Integer.parseInt(_parts[1]) : 0;
                    }
                }
                if (block == null) {
                    return null;
                }
            }
            if (block == Blocks.FLOOR) {
                meta = 0;
            }
            if ((meta < 0) || (meta > 15)) {
                meta = 0;
            }
        } catch (Throwable e) {
            return null;
        }

        FlatLayer layer = new FlatLayer(version, count, block, meta);
        layer.setOffset(offset);
        return layer;
    }

    /**
     * Offsets add up across the comma-separated layers, so the 256 clamp applies to the running
     * total, and one bad layer rejects the whole list.
     */
    private static List parseLayers(int version, String str) {
        if ((str == null) || (str.length() < 1)) {
            return null;
        }
        List list = Lists.newArrayList();

        String[] parts = str.split(",");
        int offset = 0;
        FlatLayer layer;
        for (String _part : parts) {
            layer = parseLayer(version, _part, offset);
            if (layer == null) {
                return null;
            }
            list.add(layer);
            offset += layer.getSize();
        }
        return list;
    }

    public static LayerSpec parse(String str) {
        if (str == null) {
            return createDefault();
        }
        // The -1 limit keeps trailing empty parts, so 3;1*a;1; keeps its empty structure part.
        String[] parts = str.split(";", -1);
        // A string with no semicolon is version 0 and holds only layers, which is why index then
        // starts at 0.
        int version = parts.length == 1 ? 0 : MathHelper.parseIntWithDefault(parts[0], 0);
        if (version < 0 || version > 3) {
            return createDefault();
        }

        LayerSpec layerSpec = new LayerSpec();
        int index = parts.length == 1 ? 0 : 1;
        List layers = parseLayers(version, parts[index++]);

        if (layers == null || layers.isEmpty()) {
            return createDefault();
        }

        layerSpec.getLayers().addAll(layers);
        layerSpec.updateOffsets();

        int biome = Biome.PLAINS.id;
        // Biome and structures are read only for version 1 and up; version 0 always gets plains
        // and a village.
        if (version > 0 && parts.length > index) {
            biome = MathHelper.parseIntWithDefault(parts[index++], biome);
        }
        layerSpec.setBiome(biome);

        if (version > 0 && parts.length > index) {
            // The whole part is lowercased, tag keys and values included. A repeated structure
            // name replaces the earlier entry.
            String[] structVals = parts[index++].toLowerCase().split(",");
            for (String structVal : structVals) {
                String[] nameVals = structVal.split("\\(", 2);
                Map      tags     = Maps.newHashMap();
                if (nameVals[0].length() > 0) {
                    layerSpec.getStructures().put(nameVals[0], tags);

                    // Tags are read only when the text after '(' ends with ')' and holds more than
                    // that; attributes without '=' are dropped.
                    if ((nameVals.length > 1) && (nameVals[1].endsWith(")")) && (nameVals[1].length() > 1)) {
                        String[] attrs = nameVals[1].substring(0, nameVals[1].length() - 1).split(" ");
                        for (int j = 0; j < attrs.length; j++) {
                            String[] attr = attrs[j].split("=", 2);
                            if (attr.length == 2) {
                                tags.put(attr[0], attr[1]);
                            }
                        }
                    }
                }
            } // foreach structVal
        } else {
            // default to village
            layerSpec.getStructures().put("village", Maps.newHashMap());
        }

        return layerSpec;
    }

    /**
     * Three layers, BASE, FILL and SURFACE, built with 1, 2 and 1, plus a plains biome and a
     * village entry with no options.
     */
    public static LayerSpec createDefault() {
        LayerSpec layerSpec = new LayerSpec();

        layerSpec.setBiome(Biome.PLAINS.id);
        layerSpec.getLayers().add(new FlatLayer(1, Blocks.BASE));
        layerSpec.getLayers().add(new FlatLayer(2, Blocks.FILL));
        layerSpec.getLayers().add(new FlatLayer(1, Blocks.SURFACE));
        layerSpec.updateOffsets();

        layerSpec.getStructures().put("village", Maps.newHashMap());

        return layerSpec;
    }

}
