/*
 * Reduces an HTML string to its Chinese characters alone: an htmlparser StringBean collects the
 * visible text without links, with non-breaking spaces replaced and whitespace collapsed, then two
 * regular expressions drop whitespace and anything outside U+4E00 to U+9FA5.
 */
package app.html;

import org.htmlparser.beans.StringBean;
import org.htmlparser.util.ParserException;

/*
 * @Description: 抽取中文
 */
public class HtmlTextExtractor {

    public static String  extractChineseText(String htmlText) throws ParserException {


        StringBean stringBean = new StringBean();
        stringBean.setLinks(false);
        stringBean.setReplaceNonBreakingSpaces(true);
        stringBean.setCollapse(true);
        stringBean.setURL(htmlText);
        org.htmlparser.Parser parser = new org.htmlparser.Parser(htmlText);
        parser.setEncoding("UTF-8");
        parser.visitAllNodesWith(stringBean);
        String htmlString = stringBean.getStrings();

        // As a character class this also removes '*' and '|'.
        htmlString = htmlString.replaceAll("[\\s*|\t|\r|\n]", "");
        htmlString = htmlString.replaceAll("[^\u4e00-\u9fa5]", "");
        new StringBuilder().append("长度：").append(htmlString.length());
        return htmlString;
    }

}
