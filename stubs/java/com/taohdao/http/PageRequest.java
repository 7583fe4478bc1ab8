// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.http;

/** Paged request: pagesize is the 1-based page NUMBER, pagerows the rows per page. */
public abstract class PageRequest extends BasicsRequest {
    private int pagesize = 1;
    private int pagerows = 10;

    public void setPagesize(int page) { pagesize = page; }

    public int getPagerows() { return pagerows; }

    public void setPagerows(int rows) { pagerows = rows; }
}
