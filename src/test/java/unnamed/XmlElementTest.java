/*
 * Feeds malformed replies to XmlElement.parse and expects each to throw an XmlException carrying a
 * given Russian message fragment, leaving the root empty. It then parses well-formed replies and
 * walks them with findElement paths.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The reply parser: its syntax errors and its path lookup. */
public class XmlElementTest {

    @Test
    public void syntaxErrorsAreReportedAndLeaveNoTree() throws XmlException {
        String[][] cases = {
            {"<response><a></a>", "Закрывающий тег отсутствует"},
            {"<response></a>", "Закрывающий тег отличается от открывающего"},
            {"<a><b></a></b>", "Закрывающий тег отличается от открывающего"},
            {"<a>1 > 0</a>", "Закрывающий символ до открытого"},
            {"<a><></a>", "Пустой тег"},
            {"</a>", "Неоткрытый тег"},
            {"<a></a/>", "В одном элементе два символа закрывающего тега"},
            {"<??><a/>", "Пустой заголовок <??>"},
            {"<a><!-- note </a>", "Комментарий не имеет закрывающего тега"},
            {"<a$b/>", "неверное название"},
            {"<a b%='1'/>", "неверное название"},
            {"<a b c='1'/>", "неизвестный символ"},
        };
        for (int i = 0; i < cases.length; i++) {
            XmlElement root = new XmlElement();
            try {
                root.parse(cases[i][0]);
                fail("parsed " + cases[i][0]);
            } catch (XmlException e) {
                // indexOf must be above 0, so the fragment may not begin the message.
                assertTrue(cases[i][0] + ": " + e.getMessage(), e.getMessage().indexOf(cases[i][1]) > 0);
            }
            // A failed parse leaves the root with no children, even when some elements were read
            // before the error.
            assertEquals(cases[i][0], 0, root.childCount());
        }
        XmlElement root = new XmlElement();
        // A prolog and comments are accepted. Attributes appear in double quotes with a
        // backslash-escaped quote, in single quotes, and unquoted.
        root.parse("<?xml version='1.0'?><!-- reply --><response><a n=\"x\\\"y\" m='2' k=3>1<b/><!-- c -->2</a></response>");
        assertEquals(2, root.childCount());
        assertEquals("{}", root.toString());
        XmlElement a = root.findElement("response/a");
        // The text pieces on either side of child b and the comment join as 12.
        assertEquals("12", a.getText());
        assertEquals("x\"y", a.getAttributes().get("n"));
        assertEquals("2", a.getAttributes().get("m"));
        assertEquals("3", a.getAttributes().get("k"));
    }

    @Test
    public void findElementFollowsSlashesAndBackslashes() throws XmlException {
        XmlElement root = new XmlElement();
        root.parse("<response><list><row id='1'/><row id='2'/></list><balance>5.00</balance></response>");
        // With two rows at this path, the first, id 1, is returned.
        assertEquals("1", root.findElement("response/list/row").getAttributes().get("id"));
        // Backslashes work as separators like slashes.
        assertEquals("5.00", root.findElement("\\response\\balance").getText());
        // Repeated and trailing slashes are skipped.
        assertEquals("5.00", root.findElement("//response//balance/").getText());
        assertEquals(2, root.findElement("response/list").getChildren().size());
        assertNull(root.findElement("response/missing"));
        assertNull(root.findElement("response/list/row/missing"));
        // A path must start from the root's own children, so balance alone is not found; a lone
        // slash and the empty path find nothing.
        assertNull(root.findElement("balance"));
        assertNull(root.findElement("/"));
        assertNull(root.findElement(""));
    }
}
