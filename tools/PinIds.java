// Build step run before aapt: reads the app's id table (the R$<type>.java files) and pins every id
// it lists that src/main/res defines, by writing values/public.xml (and values/ids.xml for view ids)
// into a resource folder that aapt takes first. So R keeps the numbers the code was written with.
// Usage: java tools/PinIds.java <dir of R$*.java> <res dir> <output res dir>
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class PinIds {
    public static void main(String[] args) throws IOException {
        // The third argument names the output res root, and both files are written into its values
        // subfolder, which is where aapt reads public.xml and ids.xml from.
        Path table = Paths.get(args[0]), res = Paths.get(args[1]), out = Paths.get(args[2], "values");
        Map<String, Set<String>> defined = defined(res);
        // Only scalar int fields written as a hex or decimal literal match; int[] fields such as
        // styleable arrays fail the pattern and are never pinned.
        Pattern field = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        StringBuilder pub = new StringBuilder("<resources>\n"), ids = new StringBuilder("<resources>\n");
        List<Path> files;
        try (Stream<Path> s = Files.list(table)) {
            // Sorting the R$ files keeps the generated XML in the same order from run to run.
            files = s.filter(p -> p.getFileName().toString().matches("R\\$\\w+\\.java")).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            // The resource type comes from the file name, e.g. R$layout.java gives layout.
            String type = f.getFileName().toString().replaceAll("^R\\$|\\.java$", "");
            Matcher m = field.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
            while (m.find()) {
                String name = m.group(1);
                // Names the res folder does not define are skipped, so only live resources get
                // pinned.
                if (!defined.getOrDefault(type, Collections.emptySet()).contains(name)) continue;
                // Parsing into a long keeps large hex literals such as 0x7f030001 (2130903041)
                // from overflowing, and %08x below writes them back as eight hex digits.
                long value = m.group(2).startsWith("0x") ? Long.parseLong(m.group(2).substring(2), 16) : Long.parseLong(m.group(2));
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, value));
                // View ids are also declared as items in ids.xml, alongside their public entries.
                if (type.equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            }
        }
        // Both files are always written, even when they hold only an empty resources element.
        Files.createDirectories(out);
        Files.write(out.resolve("public.xml"), (pub + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        Files.write(out.resolve("ids.xml"), (ids + "</resources>\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Names per resource type that the res folder defines: files by folder, values by tag, ids by use. */
    static Map<String, Set<String>> defined(Path res) throws IOException {
        Map<String, Set<String>> names = new HashMap<>();
        Pattern value = Pattern.compile("<(string|integer|color|dimen|bool|style)\\s+name=\"([\\w.]+)\"");
        Pattern item = Pattern.compile("<item\\s+type=\"(\\w+)\"\\s+name=\"(\\w+)\"");
        Pattern id = Pattern.compile("@\\+?id/(\\w+)");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            // Qualifiers are dropped, so drawable-hdpi counts as drawable and values-night as
            // values.
            String folder = f.getParent().getFileName().toString().split("-")[0];
            String file = f.getFileName().toString();
            if (!folder.equals("values")) {
                // The name ends at the first dot, so icon.9.png gives icon.
                names.computeIfAbsent(folder, k -> new HashSet<>()).add(file.substring(0, file.indexOf('.')));
            }
            // Files that are not XML count only by their file name.
            if (!file.endsWith(".xml")) continue;
            String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            for (Pattern p : new Pattern[] {value, item}) {
                Matcher m = p.matcher(text);
                while (m.find()) names.computeIfAbsent(m.group(1), k -> new HashSet<>()).add(m.group(2));
            }
            // Any @id/ or @+id/ reference in any XML file counts as a defined view id.
            Matcher m = id.matcher(text);
            while (m.find()) names.computeIfAbsent("id", k -> new HashSet<>()).add(m.group(1));
        }
        return names;
    }
}
