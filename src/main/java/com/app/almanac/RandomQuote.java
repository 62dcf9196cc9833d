/*
 * Quote record whose no-argument constructor sets quote to one of eleven built-in texts chosen at
 * random and blanks the author. EventRepository uses that constructor as its fallback. It also
 * overwrites quote and quoteAuthor on a new instance to present a holiday as a quote.
 */
package com.app.almanac;

import java.util.Random;

public final class RandomQuote {
    /**
     * quoteId and quoteTitle are never set here, so they stay 0 and null unless a caller fills
     * them.
     */
    public int quoteId;
    public String quoteTitle;
    public String quote;
    public String quoteAuthor;

    public RandomQuote() {
        // This initial text is always replaced, because nextInt(11) returns 0 to 10 and each of
        // those values has a case below.
        this.quote = "Nhưng hạnh phúc còn là gì ngoài sự hài hòa giản đơn giữa một người và cuộc sống của anh ta?";
        // A new Random is built on each construction; a draw of 4, for example, selects case 4's
        // text.
        switch (new Random().nextInt(11)) {
            case 0:
                this.quote = "Bạn được tha thứ cho hạnh phúc và thành công của mình chỉ khi bạn sẵn sàng hào phóng chia sẻ chúng.";
                break;
            case 1:
                this.quote = "Tình bạn không thể vay mượn. Cũng chẳng thể tìm mua ở một cửa hàng nào. Chính sự kết nối giữa hai con người làm nên tình bạn.";
                break;
            case 2:
                this.quote = "Chinh phục bất cứ một sự khó khăn nào luôn đem lại cho người ta một niềm vui sướng thầm lặng, bởi điều đó cũng có nghĩa là đẩy lùi một đường ranh giới và tăng thêm tự do của bản thân.";
                break;
            case 3:
                this.quote = "Bạn sẽ không bao giờ hạnh phúc nếu bạn tiếp tục tìm kiếm thành phần của hạnh phúc. Bạn sẽ không bao giờ sống nếu bạn vẫn tìm kiếm ý nghĩa của cuộc đời.";
                break;
            case 4:
                this.quote = "Để hạnh phúc, chúng ta không được để tâm quá người đến người khác.";
                break;
            case 5:
                this.quote = "Hạnh phúc chỉ là một hồi trong vở kịch chung về đau khổ.";
                break;
            case 6:
                this.quote = "Cơ bản là có hai loại người. người làm nên chuyện và người tuyên bố mình làm nên chuyện. Nhóm đầu tiên ít đông hơn.";
                break;
            case 7:
                this.quote = "Hãy kiên quyết đừng để mình trở nên nghèo túng: hãy sử dụng ít hơn bạn có. Sự nghèo túng là kẻ thù lớn đối với hạnh phúc của con người; nó phá hủy tự do, và nó khiến một vài đức hạnh trở thành không thực tế, và số còn lại cực kỳ khó khăn.";
                break;
            case 8:
                this.quote = "Hạnh phúc giống như những lâu đài trong chuyện cổ tích với cổng được rồng canh gác: chúng ta phải chiến đấu để chinh phục nó.";
                break;
            case 9:
                this.quote = "Tôi không tự hào, nhưng tôi hạnh phúc; và hạnh phúc mùa lòa, tôi nghĩ vậy, còn hơn lòng tự hào.";
                break;
            case 10:
                this.quote = "Chỉ người đã trải qua nỗi đau khổ tột cùng mới có khả năng cảm nhận hạnh phúc tột cùng.";
                break;
        }
        // The author is set to empty rather than null, so EventRepository must set its own label
        // when it turns an event into a quote.
        this.quoteAuthor = "";
    }
}
