/*
 * Holds one node of a small XML tree and builds that tree from a string. parse scans the text in a
 * single pass with a stack of open elements and hands each tag body to parseTag. parseTag reads
 * the tag name and stores attributes in this Hashtable as ValueHolder entries, while text between
 * tags is appended to the innermost open element. Each new element is attached to its parent's
 * child list as soon as its opening tag is seen, and any XmlException clears this node before it
 * is rethrown. findElement then walks the built tree by slash-separated tag names.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class XmlElement extends Hashtable {
    private String text = new String();
    /**
     * Children are kept in document order; findChild scans from the front, so among siblings with
     * the same tag name the first one wins.
     */
    private Vector children;
    private XmlElement parent;
    private String tagName;

    public XmlElement() {
        children = new Vector();
        tagName = new String();
    }

    /**
     * Resets attributes, text, name and the parent link; child elements are removed from the list
     * but are not cleared themselves.
     */
    public final void clear() {
        super.clear();
        text = new String();
        tagName = new String();
        parent = null;
        children.removeAllElements();
    }

    public final String getText() {
        return text;
    }

    /**
     * Builds a new table from attribute name to the value's text, so callers get plain strings
     * rather than ValueHolder objects, and changes to the copy do not reach this element. Every
     * stored value must be a ValueHolder for the cast to succeed.
     */
    public final Hashtable getAttributes() {
        Hashtable result = new Hashtable();
        Enumeration keys = keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            ValueHolder value = (ValueHolder) get(key);
            result.put(key, value.text);
        }
        return result;
    }

    private XmlElement findChild(String name) {
        for (int i = 0; i < children.size(); i++) {
            XmlElement child = (XmlElement) children.elementAt(i);
            if (child.tagName.equals(name)) {
                return (XmlElement) children.elementAt(i);
            }
        }
        return null;
    }

    public final Vector getChildren() {
        return children;
    }

    /**
     * The path is normalized before the walk: backslashes become slashes, repeated slashes
     * collapse, and leading and trailing slashes are removed. For example \a//b/ becomes a/b,
     * which resolves this node's first child named a and then that child's first child named b;
     * any missing step returns null.
     */
    public final XmlElement findElement(String path) {
        String remaining = path;
        remaining = remaining.replace('\\', '/');

        int idx;
        String prefix;
        while ((idx = remaining.indexOf("//")) != -1) {
            prefix = (idx > 0) ? remaining.substring(0, idx) : "";
            remaining = new StringBuffer()
                    .append(prefix)
                    .append(remaining.substring(idx + 1))
                    .toString();
        }

        while (remaining.length() > 0 && remaining.startsWith("/")) {
            remaining = remaining.substring(1);
        }
        while (remaining.length() > 0 && remaining.endsWith("/")) {
            remaining = remaining.substring(0, remaining.length() - 1);
        }
        path = remaining;

        // An empty or slash-only path yields null, never this node.
        if (path.equals("")) {
            return null;
        }

        XmlElement currentNode = this;
        String token = new String();
        // The appended slash lets the final name be resolved by the same branch that handles every
        // earlier name.
        path = new StringBuffer().append(path).append("/").toString();

        for (int i = 0; i < path.length(); i++) {
            char symbol = path.charAt(i);
            if (symbol == '/') {
                if (!token.equals("")) {
                    XmlElement next = currentNode.findChild(token);
                    if (next == null) {
                        return null;
                    }
                    currentNode = next;
                }
                token = new String();
            } else {
                token = new StringBuffer().append(token).append(symbol).toString();
            }
        }

        return currentNode;
    }

    /**
     * Parsing adds to this node without clearing it first, so the top-level elements of xml become
     * further children of this. mode is 1 inside angle brackets, where characters gather into
     * token, and 0 outside, where they become element text.
     */
    public final void parse(String xml) throws XmlException {
        try {
            String input = xml;
            XmlElement currentNode = this;
            int mode = 0;
            String token = new String();
            Vector stack = new Vector();

            for (int i = 0; i < input.length(); i++) {
                char symbol = input.charAt(i);
                if (symbol == '<') {
                    // A comment is recognised only when at least one character follows "<!--"; its
                    // whole span, including any tags inside it, is skipped.
                    if (i + 4 < input.length() && input.substring(i, i + 4).equals("<!--")) {
                        int endPos = input.indexOf("-->", i + 4);
                        if (endPos == -1) {
                            throw new XmlException(new StringBuffer()
                                    .append("XML: Синтаксическая ошибка в символе ")
                                    .append(i)
                                    .append("(Комментарий не имеет закрывающего тега)")
                                    .toString());
                        }
                        // Setting i to the '>' of "-->" lets the loop increment step past the
                        // comment; for "<!--x-->" at 0, endPos is 5 and scanning resumes at 8.
                        i = endPos + 2;
                        continue;
                    }
                    mode = 1;
                } else if (symbol == '>') {
                    if (mode == 0) {
                        throw new XmlException(new StringBuffer()
                                .append("XML: Синтаксическая ошибка в символе ")
                                .append(i)
                                .append("(Закрывающий символ до открытого)")
                                .toString());
                    }
                    mode = 0;

                    if (token.length() == 0) {
                        throw new XmlException(new StringBuffer()
                                .append("XML: Синтаксическая ошибка в символе ")
                                .append(i)
                                .append("(Пустой тег)")
                                .toString());
                    }

                    String rawTag = StringUtil.trim(token);
                    if (rawTag.startsWith("/")) {
                        if (stack.isEmpty()) {
                            throw new XmlException(new StringBuffer()
                                    .append("XML: Синтаксическая ошибка в символе ")
                                    .append(i)
                                    .append("(Неоткрытый тег)")
                                    .toString());
                        }
                        if (rawTag.endsWith("/")) {
                            throw new XmlException(new StringBuffer()
                                    .append("XML: Синтаксическая ошибка в символе ")
                                    .append(i)
                                    .append("(В одном элементе два символа закрывающего тега)")
                                    .toString());
                        }

                        // A closing tag must match the innermost open element by exact name. The
                        // checks reject "</a/>", an empty "</>" and any name other than the stack
                        // top, and only then is that element popped.
                        XmlElement expectedNode = (XmlElement) stack.lastElement();
                        if (rawTag.length() == 1) {
                            throw new XmlException(new StringBuffer()
                                    .append("XML: Синтаксическая ошибка в символе ")
                                    .append(i)
                                    .append("(Закрывающий тег пустой)")
                                    .toString());
                        }

                        String closing = StringUtil.trim(rawTag.substring(1));
                        if (!expectedNode.tagName.equals(closing)) {
                            throw new XmlException(new StringBuffer()
                                    .append("XML: Синтаксическая ошибка в символе ")
                                    .append(i)
                                    .append("(Закрывающий тег отличается от открывающего)")
                                    .toString());
                        }

                        stack.removeElementAt(stack.size() - 1);
                    } else {
                        // A body wrapped in question marks, such as a declaration, becomes an
                        // ordinary child element whose name and attributes come from the text
                        // between the marks; it is never pushed, since no closing tag follows it.
                        boolean procInstruction = rawTag.startsWith("?") && rawTag.endsWith("?");

                        XmlElement newElement = new XmlElement();
                        if (procInstruction) {
                            if (rawTag.length() <= 2) {
                                throw new XmlException(new StringBuffer()
                                        .append("XML: Синтаксическая ошибка в символе ")
                                        .append(i)
                                        .append("(Пустой заголовок <??>)")
                                        .toString());
                            }

                            String asComment = new StringBuffer()
                                    .append("<")
                                    .append(rawTag)
                                    .append(">")
                                    .toString();
                            rawTag = rawTag.substring(1, rawTag.length() - 1);
                        }

                        // With no open element the new node goes directly under this, so several
                        // top-level elements are accepted and all become children here.
                        if (!stack.isEmpty()) {
                            newElement.parent = (XmlElement) stack.lastElement();
                        } else {
                            newElement.parent = currentNode;
                        }

                        // The node is linked into the tree before parseTag runs, so if parseTag
                        // throws, the catch below still removes it along with everything else.
                        newElement.parent.children.addElement(newElement);

                        // Self-closing tags and instructions stay off the stack. The length check
                        // rejects an instruction whose inner text is a single character, and the
                        // trailing slash is cut so that "br/" is parsed as br.
                        if (rawTag.endsWith("/") || procInstruction) {
                            if (rawTag.length() <= 1) {
                                throw new XmlException(new StringBuffer()
                                        .append("XML: Синтаксическая ошибка в символе ")
                                        .append(i)
                                        .append("(Закрывающий тег пустой)")
                                        .toString());
                            }
                            if (!procInstruction) {
                                rawTag = rawTag.substring(0, rawTag.length() - 1);
                            }
                        } else {
                            stack.addElement(newElement);
                        }

                        parseTag(rawTag, newElement);
                    }

                    token = new String();
                } else if (mode != 0) {
                    token = new StringBuffer().append(token).append(symbol).toString();
                } else if (!stack.isEmpty()) {
                    XmlElement activeNode = (XmlElement) stack.lastElement();
                    activeNode.text = new StringBuffer().append(activeNode.text).append(symbol).toString();
                }
            }

            if (!stack.isEmpty()) {
                throw new XmlException("XML: Синтаксическая ошибка (Закрывающий тег отсутствует)");
            }
        }
        catch (XmlException error) {
            // The catch wipes this node entirely, including any children it had before the call,
            // so a failed parse leaves an empty element rather than a partial tree.
            clear();
            throw error;
        }
    }

    /**
     * Разбор содержимого тега на имя и атрибуты.
     * Пример: <название атрибут1 = "значение1" атрибут2 = "значение2">
     *
     * @param content строка, содержащая информацию о теге
     * @param element элемент структуры, в котором нужно сохранить тег
     * @throws XmlException в случае ошибки вызывается исключение
     */
    private static void parseTag(String content, XmlElement element) throws XmlException {
        // Works on the trimmed body; if it has no space, the whole body must pass
        // StringUtil.isSafeString and becomes the tag name, with no attributes.
        String trimmed = StringUtil.trim(content);
        if (trimmed.indexOf(" ") == -1) {
            if (!StringUtil.isSafeString(trimmed)) {
                throw new XmlException(new StringBuffer()
                        .append("XML: ошибка в парсинге элемента, неверное название (\"")
                        .append(trimmed)
                        .append("\")")
                        .toString());
            }
            element.tagName = trimmed;
        } else {
            // States: -2 reads the tag name, -1 skips separators before an attribute name, 1 reads
            // that name, 2 follows a space after it and waits for '=', 3 waits for the value to
            // start, 4 reads a quoted value and 5 reads an unquoted one. A state change falls
            // through to later checks, so several blocks can handle the same character.
            int state = -2;
            String buffer = new String();
            String currentName = new String();
            ValueHolder currentValue = null;
            for (int i = 0; i < trimmed.length(); i++) {
                char symbol = trimmed.charAt(i);
                // The name grows one character at a time onto the empty tagName set by the
                // constructor; the first character that is not safe must be a space, or the tag is
                // rejected.
                if (state == -2) {
                    if (StringUtil.isSafeChar(symbol)) {
                        element.tagName = new StringBuffer().append(element.tagName).append(symbol).toString();
                        continue;
                    }

                    if (symbol != ' ') {
                        throw new XmlException(new StringBuffer()
                                .append("XML: ошибка в парсинге элемента, название элемента отсутствует (\"")
                                .append(trimmed)
                                .append("\")")
                                .toString());
                    }
                    state = -1;
                }

                // When a safe character arrives, the state becomes 1 and the same character falls
                // into the name-reading block below, so it is not lost.
                if (state == -1) {
                    if (!StringUtil.isSafeChar(symbol)) {
                        continue;
                    }
                    state = 1;
                }

                // An '=' with an empty name is an error; otherwise the name is kept and a new
                // ValueHolder is started. After a space only more spaces or '=' are allowed.
                if (state == 1 || state == 2) {
                    if (symbol == '=') {
                        if (buffer.equals("")) {
                            throw new XmlException(new StringBuffer()
                                    .append("XML: ошибка в парсинге элемента, название параметра отсутствует (\"")
                                    .append(trimmed)
                                    .append("\")")
                                    .toString());
                        }
                        state = 3;
                        currentName = buffer;
                        buffer = new String();
                        currentValue = new ValueHolder();
                    } else if (state == 2) {
                        if (symbol != ' ') {
                            throw new XmlException(new StringBuffer()
                                    .append("XML: ошибка в парсинге элемента, неизвестный символ (\"")
                                    .append(trimmed)
                                    .append("\")")
                                    .toString());
                        }
                    } else if (symbol == ' ') {
                        state = 2;
                    } else if (StringUtil.isSafeChar(symbol)) {
                        buffer = new StringBuffer().append(buffer).append(symbol).toString();
                    } else {
                        throw new XmlException(new StringBuffer()
                                .append("XML: ошибка в парсинге элемента, неверное название (\"")
                                .append(trimmed)
                                .append("\")")
                                .toString());
                    }
                } else if (state == 3) {
                    // Spaces after '=' are skipped. A quote opens a quoted value and records which
                    // quote must close it. A safe character starts an unquoted value and is
                    // appended by the state 5 block in this same pass, and any other character is
                    // passed over.
                    if (symbol == ' ') {
                        continue;
                    }

                    if (symbol != '"' && symbol != '\'') {
                        if (StringUtil.isSafeChar(symbol)) {
                            state = 5;
                        }
                    } else {
                        state = 4;
                        currentValue.separator = symbol;
                    }
                } else if (state == 4) {
                    // Only the quote that opened the value closes it, so the other kind may appear
                    // inside; on close the attribute is stored, replacing any earlier one with the
                    // same name.
                    if (symbol == currentValue.separator) {
                        state = -1;
                        currentValue.text = buffer;
                        element.put(currentName, currentValue);
                        buffer = new String();
                        currentName = new String();
                    } else {
                        // A backslash before a quote or another backslash is dropped and the next
                        // character is taken literally, so 'it\'s' stores it's; before any other
                        // character the backslash is kept.
                        if (symbol == '\\' && i + 1 < trimmed.length()) {
                            char nextSymbol = trimmed.charAt(i + 1);
                            if (nextSymbol == '\"' || nextSymbol == '\'' || nextSymbol == '\\') {
                                i += 1;
                                symbol = nextSymbol;
                            }
                        }
                        buffer = new StringBuffer().append(buffer).append(symbol).toString();
                    }
                }

                if (state == 5) {
                    if (StringUtil.isSafeChar(symbol)) {
                        buffer = new StringBuffer().append(buffer).append(symbol).toString();
                    } else if (StringUtil.isSafeChar(symbol)
                            || i + 1 < trimmed.length()
                            || (i + 1 == trimmed.length() && StringUtil.isSafeChar(symbol))) {
                        // Any non-safe character before the last one ends the value and stores it;
                        // a non-safe last character is rejected.
                        state = -1;
                        currentValue.text = buffer;
                        element.put(currentName, currentValue);
                        buffer = new String();
                        currentName = new String();
                    } else {
                        throw new XmlException(new StringBuffer()
                                .append("XML: ошибка в парсинге элемента, неизвестный символ (\"")
                                .append(trimmed)
                                .append("\")")
                                .toString());
                    }
                }
            }
            // An unquoted value that runs to the end of the tag has no character after it to
            // store it, so it is stored here.
            if (state == 5) {
                currentValue.text = buffer;
                element.put(currentName, currentValue);
            }
        }
    }

    /**
     * Counts child elements; the table's own size() counts attributes, which its toString and
     * equals rely on.
     */
    public final int childCount() {
        return children.size();
    }
}
