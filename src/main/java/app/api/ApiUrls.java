/*
 * Fixed endpoints and integer constants grouped into nested interfaces. Each URL group defines a
 * baseUrl and builds its endpoint constants by appending paths to it, while a few standalone URLs
 * in the first group sit on other hosts. RequestCodes and StatusCodes only give names to plain
 * integers; nothing in these interfaces links them to the codes the response handler checks.
 */
package app.api;

/**
 * 固定的URL与常量
 */
public interface ApiUrls {

    interface GamerskyUrls {
        String baseUrl = "http://appapi2.gamersky.com/";
        String allChannelListUrl = baseUrl + "v2/AllChannelList";
        String twoArticleUrl = baseUrl + "v2/TwoArticle";
        String albumUrl = "http://box.dwstatic.com/apiAlbum.php";
        String aListUrl = "http://api2.altbox.example/api/ios_data/aList";
    }


    interface IosDataUrls {
        String baseUrl = "http://api2.boxhost.example/api/ios_data/";
        String tagListUrl = baseUrl + "getTagList";
        String newsListUrl = baseUrl + "getBoxNewsList";
        String newsInfoUrl = baseUrl + "getBoxNewsInfo";
        String quanZiUrl = baseUrl + "getBoxQuanZi";
        String newsCommentUrl = baseUrl + "getBoxNewsComment";
        String quanZiCommentUrl = baseUrl + "getBoxQuanZiComment";
    }


    interface RequestCodes {
        int typeOne = 1;
        int typeThree = 3;
        int typeFifteen = 15;
        int typeThirtyEight = 38;
        int typeFiftyFour = 54;
        int typeFiftyNine = 59;
        int typeSixtyTwo = 62;
        int typeSixtySeven = 67;
    }

    interface StatusCodes {
        int codeOne = 1;
        int codeFour = 4;
        int codeFive = 5;
        int codeSix = 6;
        int codeEight = 8;
        int codeNine = 9;
        int codeTwo = 2;
        int codeThree = 3;
    }

}
