/*
 * Extracts an article's title, publish time, author, body text and image URLs with the htmlparser
 * library. Each method makes a fresh Parser and picks nodes by tag name plus id attribute, or by
 * tag class. When parsing or navigation throws, the exception is printed and an empty string or
 * list is returned. Callers therefore get empty results rather than errors.
 */
package com.valderia.util;

import android.text.Html;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.htmlparser.Node;
import org.htmlparser.NodeFilter;
import org.htmlparser.Parser;
import org.htmlparser.filters.AndFilter;
import org.htmlparser.filters.HasAttributeFilter;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.tags.ImageTag;
import org.htmlparser.tags.TitleTag;
import org.htmlparser.util.NodeList;
import org.htmlparser.visitors.ObjectFindingVisitor;

public class HtmlParserUtil {

    public static HtmlParserUtil instance;

    public static HtmlParserUtil getInstance() {
        if (instance == null) {
            synchronized (HtmlParserUtil.class) {
                instance = new HtmlParserUtil();
            }
        }
        return instance;
    }

    /**
     * 解析出标题
     */
    public String getArticleTitle(String htmlStr) {
        String title = "";
        try {
            Parser parser = new Parser();
            ObjectFindingVisitor visitor = new ObjectFindingVisitor(TitleTag.class);
            // The argument goes to setURL here, while the other methods pass their argument to the
            // Parser constructor.
            parser.setURL(htmlStr);
            parser.visitAllNodesWith(visitor);
            Node[] nodes = visitor.getTags();
            // When several title tags are found, the last non-empty title wins.
            for (int i = 0; i < nodes.length; i++) {
                String temTitle = ((TitleTag) nodes[i]).getTitle();
                if (!TextUtils.isEmpty(temTitle)) {
                    title = temTitle;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            title = "";
        }

        return title;
    }

    /**
     * 解析出文章发表时间
     */
    public String getArticleTime(String content) {
        String publishTime = "";
        try {
            Parser parser = new Parser(content);
            NodeFilter filter = new AndFilter(
                    new TagNameFilter("em"),
                    new HasAttributeFilter("id", "post-date")
            );
            // Expects an em element with id post-date and takes the time from the node right after
            // it. With no match, elementAt(0) gives null, and the resulting exception leaves the
            // empty string.
            NodeList nodes = parser.parse(filter);
            Node node = nodes.elementAt(0);
            publishTime = node.getNextSibling().getText(); // 获取时间
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publishTime;
    }

    /**
     * 解析出文章发表者
     */
    public String getArticleOrigin(String content) {
        String publishOrigin = "";
        try {
            Parser parser = new Parser(content);
            NodeFilter filter = new AndFilter(
                    new TagNameFilter("a"),
                    new HasAttributeFilter("id", "post-user"));
            NodeList nodes = parser.parse(filter);
            Node node = nodes.elementAt(0);
            // The author is the text of the first child inside the a element with id post-user.
            publishOrigin = node.getChildren().elementAt(0).getText();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return publishOrigin;
    }

    /**
     * 解析出文章内容
     */
    public String getArticleContent(String content) {
        String articleContent = "";
        try {
            Parser parser = new Parser(content);
            NodeFilter filter = new AndFilter(
                    new TagNameFilter("div"),
                    new HasAttributeFilter("id", "js_content"));
            NodeList nList = parser.parse(filter);

            StringBuilder articleBuilder = new StringBuilder();
            // Walks the direct children of the first div with id js_content. For each child it
            // takes the first grandchild's first child as one line, skipping children that are not
            // that deep. Each line goes through Html.fromHtml to get plain text. A line still
            // containing "span" or "strong" is emptied, which leaves a blank line in the output.
            for (int i = 0; i < nList.elementAt(0).getChildren().size(); i++) {
                NodeList nodeList = nList.elementAt(0).getChildren().elementAt(i).getChildren();
                if (nodeList == null) {
                    continue;
                }
                Node node = nodeList.elementAt(0);

                NodeList childList = node.getChildren();
                if (childList == null) {
                    continue;
                }
                Node childNode = childList.elementAt(0);
                String text = childNode.getText();
                String str = Html.fromHtml(text).toString();
                if (str.contains("span")||str.contains("strong")) {
                    str = "";
                }
                articleBuilder.append(str + "\n");
            }
            articleContent = articleBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return articleContent;
    }

    /**
     * 解析出文章图片地址
     */
    public List<String> getArticleImagesPath(String content) {
        List<String> listData = new ArrayList<>();
        try {
            Parser parser = new Parser(content);
            ObjectFindingVisitor visitor = new ObjectFindingVisitor(ImageTag.class);
            parser.visitAllNodesWith(visitor);
            Node[] nodes = visitor.getTags();
            for (int i = 0; i < nodes.length; i++) {
                ImageTag webContent = (ImageTag) nodes[i];
                // 得到image 的data-src
                String imgUrl = webContent.getAttribute("data-src");
                // Only data-src is read, not src, and any URL containing "gif" anywhere is
                // dropped.
                if (!TextUtils.isEmpty(imgUrl) && !imgUrl.contains("gif")) {
                    listData.add(imgUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listData;
    }
}
