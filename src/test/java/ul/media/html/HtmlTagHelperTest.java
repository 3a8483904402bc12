/*
 * Checks that HtmlTagHelper's overrideTags, with the same helper as Html.fromHtml's tag handler,
 * puts each list item on its own line and numbers only ordered-list items, whatever the tag case
 * or attributes.
 */
package ul.media.html;

import static org.junit.Assert.assertEquals;

import android.text.Html;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlTagHelperTest {

    @Test
    public void listItemsStandOnTheirOwnLinesAndOrderedOnesAreNumbered() {
        HtmlTagHelper helper = new HtmlTagHelper();
        String html = helper.overrideTags("<p>Steps</p><OL><li>Open</li><li class=\"x\">Share</li></ol><ul><li>Done</li></ul>");

        String text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, helper).toString().trim();

        assertEquals("Steps\n\n1. Open\n2. Share\nDone", text);
    }
}
