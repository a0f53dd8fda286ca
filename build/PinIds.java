/*
 * Generates an Android values/public.xml that fixes resource ids to the numbers found in an
 * existing R.java. readR collects type, name and hex id from R.java's int constants, and readRes
 * collects the type and name of every resource the res folder defines. main writes a public entry
 * only for names present in both, so removed resources are dropped and new ones are left for the
 * resource compiler to number. Both readers return TreeMaps and TreeSets, so identical inputs
 * always give identical, sorted output.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: writes values/public.xml pinning every resource that the recorded R.java holds and
 * src/main/res defines to R.java's number, so that aapt's R keeps the first commit's ids.
 * Usage: java PinIds.java R.java resDir outDir
 */
public class PinIds {

	public static void main(String[] args) throws IOException {
		Map<String, Map<String, String>> recorded = readR(Paths.get(args[0]));
		Map<String, Set<String>> defined = readRes(Paths.get(args[1]));
		StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
		int pinned = 0;
		for (Map.Entry<String, Map<String, String>> type : recorded.entrySet()) {
			// Type keys must match between the two maps: R.java's inner class names (string,
			// drawable, id) against res directory names without qualifiers and values element
			// names.
			Set<String> names = defined.getOrDefault(type.getKey(), Set.of());
			for (Map.Entry<String, String> entry : type.getValue().entrySet()) {
				if (!names.contains(entry.getKey())) {
					continue;
				}
				// Ids found only as @+id in layouts also get an item declaration in this file, so
				// each pinned id exists as a values resource next to its public entry.
				if (type.getKey().equals("id")) {
					out.append("  <item type=\"id\" name=\"").append(entry.getKey()).append("\"/>\n");
				}
				out.append("  <public type=\"").append(type.getKey()).append("\" name=\"")
						.append(entry.getKey()).append("\" id=\"").append(entry.getValue()).append("\"/>\n");
				pinned++;
			}
		}
		out.append("</resources>\n");
		Path values = Paths.get(args[2], "values");
		Files.createDirectories(values);
		// Overwrites any existing public.xml in outDir/values; the directory is created first when
		// missing.
		Files.write(values.resolve("public.xml"), out.toString().getBytes(StandardCharsets.UTF_8));
		System.out.println("PinIds: " + pinned + " resource ids pinned to R.java");
	}

	/** type -> name -> id in hex, from the int constants of R.java (styleable arrays left out). */
	static Map<String, Map<String, String>> readR(Path r) throws IOException {
		Map<String, Map<String, String>> types = new TreeMap<>();
		Pattern cls = Pattern.compile("static final class (\\w+)");
		// A field's value may be hex (0x7f060000) or decimal (2131099648); both forms end up as
		// the same text below.
		Pattern field = Pattern.compile("static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
		String type = null;
		for (String line : Files.readAllLines(r, StandardCharsets.UTF_8)) {
			Matcher m = cls.matcher(line);
			if (m.find()) {
				type = m.group(1);
				continue;
			}
			m = field.matcher(line);
			// type stays null until the first inner class line, so constants outside a class are
			// ignored; styleable is skipped because its attribute index fields are also static
			// final int and would be read as ids.
			if (type != null && !type.equals("styleable") && m.find()) {
				// Parsed as long so any 32-bit hex value fits; %08x then pads to eight digits,
				// e.g. decimal 2131099648 becomes 0x7f060000.
				long value = m.group(2).startsWith("0x") ? Long.parseLong(m.group(2).substring(2), 16)
						: Long.parseLong(m.group(2));
				types.computeIfAbsent(type, k -> new TreeMap<>()).put(m.group(1), String.format("0x%08x", value));
			}
		}
		return types;
	}

	/** type -> names that the resource folder defines (files, values entries and @+id in any XML). */
	static Map<String, Set<String>> readRes(Path res) throws IOException {
		Map<String, Set<String>> types = new TreeMap<>();
		// Alternatives are tried in order, so string-array and integer-array come before string
		// and integer; otherwise <string-array would match as string, since \b holds between g and
		// the hyphen. Group 2 captures the attributes up to the first >.
		Pattern value = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|bool|integer|array|plurals|attr|item)\\b([^>]*)>");
		Pattern name = Pattern.compile("\\bname=\"([^\"]+)\"");
		Pattern itemType = Pattern.compile("\\btype=\"([^\"]+)\"");
		Pattern newId = Pattern.compile("@\\+id/(\\w+)");
		List<Path> files = new ArrayList<>();
		// Paths are gathered first and read in a plain loop because Files.readString throws
		// IOException, which a forEach lambda cannot throw.
		try (Stream<Path> walk = Files.walk(res)) {
			walk.filter(Files::isRegularFile).forEach(files::add);
		}
		for (Path file : files) {
			// The parent directory name minus its qualifiers gives the type, e.g.
			// drawable-xhdpi/logo.png and values-zh/strings.xml give drawable and values.
			String dir = file.getParent().getFileName().toString().split("-")[0];
			String fileName = file.getFileName().toString();
			// Only .xml files are read; other files get empty text, so the @+id scan below finds
			// nothing in them.
			String text = fileName.endsWith(".xml") ? Files.readString(file, StandardCharsets.UTF_8) : "";
			if (!dir.equals("values")) {
				// The name drops the extension and a .9 nine-patch marker: bg.9.png and bg.png
				// both give bg.
				types.computeIfAbsent(dir, k -> new TreeSet<>()).add(fileName.replaceAll("(\\.9)?\\.\\w+$", ""));
			} else {
				Matcher m = value.matcher(text);
				while (m.find()) {
					Matcher n = name.matcher(m.group(2));
					if (!n.find()) {
						continue;
					}
					String type = m.group(1);
					// An item element only counts when it has a type attribute, e.g. <item
					// type="id" name="x"/> adds x under id.
					if (type.equals("item")) {
						Matcher t = itemType.matcher(m.group(2));
						if (!t.find()) {
							continue;
						}
						type = t.group(1);
					}
					// string-array and integer-array are both filed under array, the single class
					// R.java uses for them.
					if (type.endsWith("-array")) {
						type = "array";
					}
					// Attributes named with the android: prefix belong to the platform, not to
					// this app's R, so they are not counted.
					if (type.equals("attr") && n.group(1).startsWith("android:")) {
						continue;
					}
					types.computeIfAbsent(type, k -> new TreeSet<>()).add(n.group(1));
				}
			}
			// Runs on every XML file, values included; the set keeps each id once however many
			// layouts declare it.
			Matcher ids = newId.matcher(text);
			while (ids.find()) {
				types.computeIfAbsent("id", k -> new TreeSet<>()).add(ids.group(1));
			}
		}
		return types;
	}
}
