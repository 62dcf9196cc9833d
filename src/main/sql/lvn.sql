-- Source of src/main/assets/lvn.db (build: sqlite3 lvn.db < lvn.sql).
-- Plain text: StringEncoder/StringDecoder leave text unchanged.
PRAGMA user_version = 2;

CREATE TABLE Quotation (id INTEGER PRIMARY KEY, content TEXT, author TEXT, cateId TEXT);
INSERT INTO Quotation (id, content, author, cateId) VALUES (1, 'Có công mài sắt, có ngày nên kim.', 'Tục ngữ', '1');
INSERT INTO Quotation (id, content, author, cateId) VALUES (2, 'Một cây làm chẳng nên non, ba cây chụm lại nên hòn núi cao.', 'Ca dao', '1');
INSERT INTO Quotation (id, content, author, cateId) VALUES (3, 'Ăn quả nhớ kẻ trồng cây.', 'Tục ngữ', '1');
INSERT INTO Quotation (id, content, author, cateId) VALUES (4, 'Đi một ngày đàng, học một sàng khôn.', 'Tục ngữ', '1');
INSERT INTO Quotation (id, content, author, cateId) VALUES (5, 'Uống nước nhớ nguồn.', 'Tục ngữ', '1');
INSERT INTO Quotation (id, content, author, cateId) VALUES (6, 'Lá lành đùm lá rách.', 'Tục ngữ', '1');

-- One row per day can-chi (ten = "Stem Branch" as LunarConverter.dayCanChi gives it).
-- Giáp Thìn is left out on purpose: a day with that can-chi shows no tuổi xung.
CREATE TABLE Bang_Hoa_Giap (ten TEXT, tuoiXung TEXT, tiengHan TEXT, tiengViet TEXT, yNghia TEXT, Tuan TEXT, tuongTinh TEXT);
INSERT INTO Bang_Hoa_Giap VALUES ('Giáp Tý', 'Mậu Ngọ, Nhâm Ngọ', '甲子', 'Giáp Tý', 'Ngày Giáp Tý, năm con chuột.', 'Tuần Giáp Tý', 'Chuột');
INSERT INTO Bang_Hoa_Giap VALUES ('Ất Sửu', 'Kỷ Mùi, Quý Mùi', '乙丑', 'Ất Sửu', 'Ngày Ất Sửu, năm con trâu.', 'Tuần Giáp Tý', 'Trâu');
INSERT INTO Bang_Hoa_Giap VALUES ('Bính Dần', 'Canh Thân, Giáp Thân', '丙寅', 'Bính Dần', 'Ngày Bính Dần, năm con hổ.', 'Tuần Giáp Tý', 'Hổ');
INSERT INTO Bang_Hoa_Giap VALUES ('Đinh Mão', 'Tân Dậu, Ất Dậu', '丁卯', 'Đinh Mão', 'Ngày Đinh Mão, năm con mèo.', 'Tuần Giáp Tý', 'Mèo');
INSERT INTO Bang_Hoa_Giap VALUES ('Mậu Thìn', 'Nhâm Tuất, Bính Tuất', '戊辰', 'Mậu Thìn', 'Ngày Mậu Thìn, năm con rồng.', 'Tuần Giáp Tý', 'Rồng');
INSERT INTO Bang_Hoa_Giap VALUES ('Kỷ Tị', 'Quý Hợi, Đinh Hợi', '己巳', 'Kỷ Tị', 'Ngày Kỷ Tị, năm con rắn.', 'Tuần Giáp Tý', 'Rắn');
INSERT INTO Bang_Hoa_Giap VALUES ('Canh Ngọ', 'Giáp Tý, Mậu Tý', '庚午', 'Canh Ngọ', 'Ngày Canh Ngọ, năm con ngựa.', 'Tuần Giáp Tý', 'Ngựa');
INSERT INTO Bang_Hoa_Giap VALUES ('Tân Mùi', 'Ất Sửu, Kỷ Sửu', '辛未', 'Tân Mùi', 'Ngày Tân Mùi, năm con dê.', 'Tuần Giáp Tý', 'Dê');
INSERT INTO Bang_Hoa_Giap VALUES ('Nhâm Thân', 'Bính Dần, Canh Dần', '壬申', 'Nhâm Thân', 'Ngày Nhâm Thân, năm con khỉ.', 'Tuần Giáp Tý', 'Khỉ');
INSERT INTO Bang_Hoa_Giap VALUES ('Quý Dậu', 'Đinh Mão, Tân Mão', '癸酉', 'Quý Dậu', 'Ngày Quý Dậu, năm con gà.', 'Tuần Giáp Tý', 'Gà');
INSERT INTO Bang_Hoa_Giap VALUES ('Giáp Tuất', 'Mậu Thìn, Nhâm Thìn', '甲戌', 'Giáp Tuất', 'Ngày Giáp Tuất, năm con chó.', 'Tuần Giáp Tuất', 'Chó');
INSERT INTO Bang_Hoa_Giap VALUES ('Ất Hợi', 'Kỷ Tị, Quý Tị', '乙亥', 'Ất Hợi', 'Ngày Ất Hợi, năm con lợn.', 'Tuần Giáp Tuất', 'Lợn');
INSERT INTO Bang_Hoa_Giap VALUES ('Bính Tý', 'Canh Ngọ, Giáp Ngọ', '丙子', 'Bính Tý', 'Ngày Bính Tý, năm con chuột.', 'Tuần Giáp Tuất', 'Chuột');
INSERT INTO Bang_Hoa_Giap VALUES ('Đinh Sửu', 'Tân Mùi, Ất Mùi', '丁丑', 'Đinh Sửu', 'Ngày Đinh Sửu, năm con trâu.', 'Tuần Giáp Tuất', 'Trâu');
INSERT INTO Bang_Hoa_Giap VALUES ('Mậu Dần', 'Nhâm Thân, Bính Thân', '戊寅', 'Mậu Dần', 'Ngày Mậu Dần, năm con hổ.', 'Tuần Giáp Tuất', 'Hổ');
INSERT INTO Bang_Hoa_Giap VALUES ('Kỷ Mão', 'Quý Dậu, Đinh Dậu', '己卯', 'Kỷ Mão', 'Ngày Kỷ Mão, năm con mèo.', 'Tuần Giáp Tuất', 'Mèo');
INSERT INTO Bang_Hoa_Giap VALUES ('Canh Thìn', 'Giáp Tuất, Mậu Tuất', '庚辰', 'Canh Thìn', 'Ngày Canh Thìn, năm con rồng.', 'Tuần Giáp Tuất', 'Rồng');
INSERT INTO Bang_Hoa_Giap VALUES ('Tân Tị', 'Ất Hợi, Kỷ Hợi', '辛巳', 'Tân Tị', 'Ngày Tân Tị, năm con rắn.', 'Tuần Giáp Tuất', 'Rắn');
INSERT INTO Bang_Hoa_Giap VALUES ('Nhâm Ngọ', 'Bính Tý, Canh Tý', '壬午', 'Nhâm Ngọ', 'Ngày Nhâm Ngọ, năm con ngựa.', 'Tuần Giáp Tuất', 'Ngựa');
INSERT INTO Bang_Hoa_Giap VALUES ('Quý Mùi', 'Đinh Sửu, Tân Sửu', '癸未', 'Quý Mùi', 'Ngày Quý Mùi, năm con dê.', 'Tuần Giáp Tuất', 'Dê');
INSERT INTO Bang_Hoa_Giap VALUES ('Giáp Thân', 'Mậu Dần, Nhâm Dần', '甲申', 'Giáp Thân', 'Ngày Giáp Thân, năm con khỉ.', 'Tuần Giáp Thân', 'Khỉ');
INSERT INTO Bang_Hoa_Giap VALUES ('Ất Dậu', 'Kỷ Mão, Quý Mão', '乙酉', 'Ất Dậu', 'Ngày Ất Dậu, năm con gà.', 'Tuần Giáp Thân', 'Gà');
INSERT INTO Bang_Hoa_Giap VALUES ('Bính Tuất', 'Canh Thìn, Giáp Thìn', '丙戌', 'Bính Tuất', 'Ngày Bính Tuất, năm con chó.', 'Tuần Giáp Thân', 'Chó');
INSERT INTO Bang_Hoa_Giap VALUES ('Đinh Hợi', 'Tân Tị, Ất Tị', '丁亥', 'Đinh Hợi', 'Ngày Đinh Hợi, năm con lợn.', 'Tuần Giáp Thân', 'Lợn');
INSERT INTO Bang_Hoa_Giap VALUES ('Mậu Tý', 'Nhâm Ngọ, Bính Ngọ', '戊子', 'Mậu Tý', 'Ngày Mậu Tý, năm con chuột.', 'Tuần Giáp Thân', 'Chuột');
INSERT INTO Bang_Hoa_Giap VALUES ('Kỷ Sửu', 'Quý Mùi, Đinh Mùi', '己丑', 'Kỷ Sửu', 'Ngày Kỷ Sửu, năm con trâu.', 'Tuần Giáp Thân', 'Trâu');
INSERT INTO Bang_Hoa_Giap VALUES ('Canh Dần', 'Giáp Thân, Mậu Thân', '庚寅', 'Canh Dần', 'Ngày Canh Dần, năm con hổ.', 'Tuần Giáp Thân', 'Hổ');
INSERT INTO Bang_Hoa_Giap VALUES ('Tân Mão', 'Ất Dậu, Kỷ Dậu', '辛卯', 'Tân Mão', 'Ngày Tân Mão, năm con mèo.', 'Tuần Giáp Thân', 'Mèo');
INSERT INTO Bang_Hoa_Giap VALUES ('Nhâm Thìn', 'Bính Tuất, Canh Tuất', '壬辰', 'Nhâm Thìn', 'Ngày Nhâm Thìn, năm con rồng.', 'Tuần Giáp Thân', 'Rồng');
INSERT INTO Bang_Hoa_Giap VALUES ('Quý Tị', 'Đinh Hợi, Tân Hợi', '癸巳', 'Quý Tị', 'Ngày Quý Tị, năm con rắn.', 'Tuần Giáp Thân', 'Rắn');
INSERT INTO Bang_Hoa_Giap VALUES ('Giáp Ngọ', 'Mậu Tý, Nhâm Tý', '甲午', 'Giáp Ngọ', 'Ngày Giáp Ngọ, năm con ngựa.', 'Tuần Giáp Ngọ', 'Ngựa');
INSERT INTO Bang_Hoa_Giap VALUES ('Ất Mùi', 'Kỷ Sửu, Quý Sửu', '乙未', 'Ất Mùi', 'Ngày Ất Mùi, năm con dê.', 'Tuần Giáp Ngọ', 'Dê');
INSERT INTO Bang_Hoa_Giap VALUES ('Bính Thân', 'Canh Dần, Giáp Dần', '丙申', 'Bính Thân', 'Ngày Bính Thân, năm con khỉ.', 'Tuần Giáp Ngọ', 'Khỉ');
INSERT INTO Bang_Hoa_Giap VALUES ('Đinh Dậu', 'Tân Mão, Ất Mão', '丁酉', 'Đinh Dậu', 'Ngày Đinh Dậu, năm con gà.', 'Tuần Giáp Ngọ', 'Gà');
INSERT INTO Bang_Hoa_Giap VALUES ('Mậu Tuất', 'Nhâm Thìn, Bính Thìn', '戊戌', 'Mậu Tuất', 'Ngày Mậu Tuất, năm con chó.', 'Tuần Giáp Ngọ', 'Chó');
INSERT INTO Bang_Hoa_Giap VALUES ('Kỷ Hợi', 'Quý Tị, Đinh Tị', '己亥', 'Kỷ Hợi', 'Ngày Kỷ Hợi, năm con lợn.', 'Tuần Giáp Ngọ', 'Lợn');
INSERT INTO Bang_Hoa_Giap VALUES ('Canh Tý', 'Giáp Ngọ, Mậu Ngọ', '庚子', 'Canh Tý', 'Ngày Canh Tý, năm con chuột.', 'Tuần Giáp Ngọ', 'Chuột');
INSERT INTO Bang_Hoa_Giap VALUES ('Tân Sửu', 'Ất Mùi, Kỷ Mùi', '辛丑', 'Tân Sửu', 'Ngày Tân Sửu, năm con trâu.', 'Tuần Giáp Ngọ', 'Trâu');
INSERT INTO Bang_Hoa_Giap VALUES ('Nhâm Dần', 'Bính Thân, Canh Thân', '壬寅', 'Nhâm Dần', 'Ngày Nhâm Dần, năm con hổ.', 'Tuần Giáp Ngọ', 'Hổ');
INSERT INTO Bang_Hoa_Giap VALUES ('Quý Mão', 'Đinh Dậu, Tân Dậu', '癸卯', 'Quý Mão', 'Ngày Quý Mão, năm con mèo.', 'Tuần Giáp Ngọ', 'Mèo');
INSERT INTO Bang_Hoa_Giap VALUES ('Giáp Thìn', 'Mậu Tuất, Nhâm Tuất', '甲辰', 'Giáp Thìn', 'Ngày Giáp Thìn, năm con rồng.', 'Tuần Giáp Thìn', 'Rồng');
INSERT INTO Bang_Hoa_Giap VALUES ('Ất Tị', 'Kỷ Hợi, Quý Hợi', '乙巳', 'Ất Tị', 'Ngày Ất Tị, năm con rắn.', 'Tuần Giáp Thìn', 'Rắn');
INSERT INTO Bang_Hoa_Giap VALUES ('Bính Ngọ', 'Canh Tý, Giáp Tý', '丙午', 'Bính Ngọ', 'Ngày Bính Ngọ, năm con ngựa.', 'Tuần Giáp Thìn', 'Ngựa');
INSERT INTO Bang_Hoa_Giap VALUES ('Đinh Mùi', 'Tân Sửu, Ất Sửu', '丁未', 'Đinh Mùi', 'Ngày Đinh Mùi, năm con dê.', 'Tuần Giáp Thìn', 'Dê');
INSERT INTO Bang_Hoa_Giap VALUES ('Mậu Thân', 'Nhâm Dần, Bính Dần', '戊申', 'Mậu Thân', 'Ngày Mậu Thân, năm con khỉ.', 'Tuần Giáp Thìn', 'Khỉ');
INSERT INTO Bang_Hoa_Giap VALUES ('Kỷ Dậu', 'Quý Mão, Đinh Mão', '己酉', 'Kỷ Dậu', 'Ngày Kỷ Dậu, năm con gà.', 'Tuần Giáp Thìn', 'Gà');
INSERT INTO Bang_Hoa_Giap VALUES ('Canh Tuất', 'Giáp Thìn, Mậu Thìn', '庚戌', 'Canh Tuất', 'Ngày Canh Tuất, năm con chó.', 'Tuần Giáp Thìn', 'Chó');
INSERT INTO Bang_Hoa_Giap VALUES ('Tân Hợi', 'Ất Tị, Kỷ Tị', '辛亥', 'Tân Hợi', 'Ngày Tân Hợi, năm con lợn.', 'Tuần Giáp Thìn', 'Lợn');
INSERT INTO Bang_Hoa_Giap VALUES ('Nhâm Tý', 'Bính Ngọ, Canh Ngọ', '壬子', 'Nhâm Tý', 'Ngày Nhâm Tý, năm con chuột.', 'Tuần Giáp Thìn', 'Chuột');
INSERT INTO Bang_Hoa_Giap VALUES ('Quý Sửu', 'Đinh Mùi, Tân Mùi', '癸丑', 'Quý Sửu', 'Ngày Quý Sửu, năm con trâu.', 'Tuần Giáp Thìn', 'Trâu');
INSERT INTO Bang_Hoa_Giap VALUES ('Giáp Dần', 'Mậu Thân, Nhâm Thân', '甲寅', 'Giáp Dần', 'Ngày Giáp Dần, năm con hổ.', 'Tuần Giáp Dần', 'Hổ');
INSERT INTO Bang_Hoa_Giap VALUES ('Ất Mão', 'Kỷ Dậu, Quý Dậu', '乙卯', 'Ất Mão', 'Ngày Ất Mão, năm con mèo.', 'Tuần Giáp Dần', 'Mèo');
INSERT INTO Bang_Hoa_Giap VALUES ('Bính Thìn', 'Canh Tuất, Giáp Tuất', '丙辰', 'Bính Thìn', 'Ngày Bính Thìn, năm con rồng.', 'Tuần Giáp Dần', 'Rồng');
INSERT INTO Bang_Hoa_Giap VALUES ('Đinh Tị', 'Tân Hợi, Ất Hợi', '丁巳', 'Đinh Tị', 'Ngày Đinh Tị, năm con rắn.', 'Tuần Giáp Dần', 'Rắn');
INSERT INTO Bang_Hoa_Giap VALUES ('Mậu Ngọ', 'Nhâm Tý, Bính Tý', '戊午', 'Mậu Ngọ', 'Ngày Mậu Ngọ, năm con ngựa.', 'Tuần Giáp Dần', 'Ngựa');
INSERT INTO Bang_Hoa_Giap VALUES ('Kỷ Mùi', 'Quý Sửu, Đinh Sửu', '己未', 'Kỷ Mùi', 'Ngày Kỷ Mùi, năm con dê.', 'Tuần Giáp Dần', 'Dê');
INSERT INTO Bang_Hoa_Giap VALUES ('Canh Thân', 'Giáp Dần, Mậu Dần', '庚申', 'Canh Thân', 'Ngày Canh Thân, năm con khỉ.', 'Tuần Giáp Dần', 'Khỉ');
INSERT INTO Bang_Hoa_Giap VALUES ('Tân Dậu', 'Ất Mão, Kỷ Mão', '辛酉', 'Tân Dậu', 'Ngày Tân Dậu, năm con gà.', 'Tuần Giáp Dần', 'Gà');
INSERT INTO Bang_Hoa_Giap VALUES ('Nhâm Tuất', 'Bính Thìn, Canh Thìn', '壬戌', 'Nhâm Tuất', 'Ngày Nhâm Tuất, năm con chó.', 'Tuần Giáp Dần', 'Chó');
INSERT INTO Bang_Hoa_Giap VALUES ('Quý Hợi', 'Đinh Tị, Tân Tị', '癸亥', 'Quý Hợi', 'Ngày Quý Hợi, năm con lợn.', 'Tuần Giáp Dần', 'Lợn');

-- ten as TrucFinder.trucNames spells them.
CREATE TABLE Bang_Truc (id INTEGER PRIMARY KEY, ten TEXT, binhTruc TEXT);
INSERT INTO Bang_Truc VALUES (1, 'Kiến', 'Trực Kiến: tốt cho khởi công, xuất hành; tránh đào đất.');
INSERT INTO Bang_Truc VALUES (2, 'Trừ', 'Trực Trừ: tốt cho chữa bệnh, dọn dẹp; tránh cưới hỏi.');
INSERT INTO Bang_Truc VALUES (3, 'Mãn', 'Trực Mãn: tốt cho cầu tài, cúng lễ; tránh kiện tụng.');
INSERT INTO Bang_Truc VALUES (4, 'Bình', 'Trực Bình: việc gì cũng vừa phải, tốt cho sửa đường.');
INSERT INTO Bang_Truc VALUES (5, 'Định', 'Trực Định: tốt cho giao dịch, nhập học; tránh kiện tụng.');
INSERT INTO Bang_Truc VALUES (6, 'Chấp', 'Trực Chấp: tốt cho xây nhà, trồng cây; tránh xuất tiền.');
INSERT INTO Bang_Truc VALUES (7, 'Phá', 'Trực Phá: chỉ nên phá dỡ nhà cũ; việc khác nên tránh.');
INSERT INTO Bang_Truc VALUES (8, 'Nguy', 'Trực Nguy: mọi việc nên thận trọng, tránh đi xa.');
INSERT INTO Bang_Truc VALUES (9, 'Thành', 'Trực Thành: tốt cho khai trương, cưới hỏi, nhập học.');
INSERT INTO Bang_Truc VALUES (10, 'Thu', 'Trực Thu: tốt cho thu hoạch, đòi nợ; tránh an táng.');
INSERT INTO Bang_Truc VALUES (11, 'Khai', 'Trực Khai: tốt cho khai trương, động thổ, cầu tài.');
INSERT INTO Bang_Truc VALUES (12, 'Bế', 'Trực Bế: tốt cho đắp đê, lấp hố; tránh chữa mắt, khai trương.');

-- The 28 mansions in their usual order; DateDetail asks for ids 4, 11, 18, 25.
CREATE TABLE Bang_Nhi_Thap_Bat_Tu (id INTEGER PRIMARY KEY, ten TEXT, conVat TEXT, hanh TEXT, thanBiTrachCatTQ TEXT, thongThuVN TEXT, binhSao TEXT, binhSaoEmail TEXT);
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (1, 'Giác Mộc Giao', 'Giao', 'Mộc', 'Cát tinh', 'Sao Giác tốt.', 'Sao Giác tốt: nên khởi công, cưới hỏi, khai trương.', 'Sao Giác tốt: nên khởi công, cưới hỏi, khai trương.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (2, 'Cang Kim Long', 'Long', 'Kim', 'Hung tinh', 'Sao Cang xấu.', 'Sao Cang xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Cang xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (3, 'Đê Thổ Lạc', 'Lạc', 'Thổ', 'Hung tinh', 'Sao Đê xấu.', 'Sao Đê xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Đê xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (4, 'Phòng Nhật Thố', 'Thố', 'Nhật', 'Cát tinh', 'Sao Phòng tốt.', 'Sao Phòng tốt: nên khởi công, cưới hỏi, khai trương.', 'Sao Phòng tốt: nên khởi công, cưới hỏi, khai trương.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (5, 'Tâm Nguyệt Hồ', 'Hồ', 'Nguyệt', 'Hung tinh', 'Sao Tâm xấu.', 'Sao Tâm xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Tâm xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (6, 'Vĩ Hỏa Hổ', 'Hổ', 'Hỏa', 'Hung tinh', 'Sao Vĩ xấu.', 'Sao Vĩ xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Vĩ xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (7, 'Cơ Thủy Báo', 'Báo', 'Thủy', 'Cát tinh', 'Sao Cơ tốt.', 'Sao Cơ tốt: nên khởi công, cưới hỏi, khai trương.', 'Sao Cơ tốt: nên khởi công, cưới hỏi, khai trương.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (8, 'Đẩu Mộc Giải', 'Giải', 'Mộc', 'Cát tinh', 'Sao Đẩu tốt.', 'Sao Đẩu tốt: nên khởi công, cưới hỏi, khai trương.', 'Sao Đẩu tốt: nên khởi công, cưới hỏi, khai trương.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (9, 'Ngưu Kim Ngưu', 'Ngưu', 'Kim', 'Hung tinh', 'Sao Ngưu xấu.', 'Sao Ngưu xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Ngưu xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (10, 'Nữ Thổ Bức', 'Bức', 'Thổ', 'Hung tinh', 'Sao Nữ xấu.', 'Sao Nữ xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Nữ xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (11, 'Hư Nhật Thử', 'Thử', 'Nhật', 'Hung tinh', 'Sao Hư xấu.', 'Sao Hư xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Hư xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (12, 'Nguy Nguyệt Yến', 'Yến', 'Nguyệt', 'Hung tinh', 'Sao Nguy xấu.', 'Sao Nguy xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Nguy xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (13, 'Thất Hỏa Trư', 'Trư', 'Hỏa', 'Cát tinh', 'Sao Thất tốt.', 'Sao Thất tốt: nên khởi công, cưới hỏi, khai trương.', 'Sao Thất tốt: nên khởi công, cưới hỏi, khai trương.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (14, 'Bích Thủy Du', 'Du', 'Thủy', 'Cát tinh', 'Sao Bích tốt.', 'Sao Bích tốt: nên khởi công, cưới hỏi, khai trương.', 'Sao Bích tốt: nên khởi công, cưới hỏi, khai trương.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (15, 'Khuê Mộc Lang', 'Lang', 'Mộc', 'Hung tinh', 'Sao Khuê xấu.', 'Sao Khuê xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Khuê xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (16, 'Lâu Kim Cẩu', 'Cẩu', 'Kim', 'Cát tinh', 'Sao Lâu tốt.', 'Sao Lâu tốt: nên khởi công, cưới hỏi, khai trương.', 'Sao Lâu tốt: nên khởi công, cưới hỏi, khai trương.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (17, 'Vị Thổ Trĩ', 'Trĩ', 'Thổ', 'Cát tinh', 'Sao Vị tốt.', 'Sao Vị tốt: nên khởi công, cưới hỏi, khai trương.', 'Sao Vị tốt: nên khởi công, cưới hỏi, khai trương.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (18, 'Mão Nhật Kê', 'Kê', 'Nhật', 'Hung tinh', 'Sao Mão xấu.', 'Sao Mão xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Mão xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (19, 'Tất Nguyệt Ô', 'Ô', 'Nguyệt', 'Cát tinh', 'Sao Tất tốt.', 'Sao Tất tốt: nên khởi công, cưới hỏi, khai trương.', 'Sao Tất tốt: nên khởi công, cưới hỏi, khai trương.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (20, 'Chủy Hỏa Hầu', 'Hầu', 'Hỏa', 'Hung tinh', 'Sao Chủy xấu.', 'Sao Chủy xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Chủy xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (21, 'Sâm Thủy Viên', 'Viên', 'Thủy', 'Hung tinh', 'Sao Sâm xấu.', 'Sao Sâm xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Sâm xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (22, 'Tỉnh Mộc Hãn', 'Hãn', 'Mộc', 'Cát tinh', 'Sao Tỉnh tốt.', 'Sao Tỉnh tốt: nên khởi công, cưới hỏi, khai trương.', 'Sao Tỉnh tốt: nên khởi công, cưới hỏi, khai trương.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (23, 'Quỷ Kim Dương', 'Dương', 'Kim', 'Hung tinh', 'Sao Quỷ xấu.', 'Sao Quỷ xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Quỷ xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (24, 'Liễu Thổ Chương', 'Chương', 'Thổ', 'Hung tinh', 'Sao Liễu xấu.', 'Sao Liễu xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Liễu xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (25, 'Tinh Nhật Mã', 'Mã', 'Nhật', 'Hung tinh', 'Sao Tinh xấu.', 'Sao Tinh xấu: nên tránh việc lớn, chỉ làm việc nhỏ.', 'Sao Tinh xấu: nên tránh việc lớn, chỉ làm việc nhỏ.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (26, 'Trương Nguyệt Lộc', 'Lộc', 'Nguyệt', 'Cát tinh', 'Sao Trương tốt.', 'Sao Trương tốt: nên khởi công, cưới hỏi, khai trương.', 'Sao Trương tốt: nên khởi công, cưới hỏi, khai trương.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (27, 'Dực Hỏa Xà', 'Xà', 'Hỏa', 'Cát tinh', 'Sao Dực tốt.', 'Sao Dực tốt: nên khởi công, cưới hỏi, khai trương.', 'Sao Dực tốt: nên khởi công, cưới hỏi, khai trương.');
INSERT INTO Bang_Nhi_Thap_Bat_Tu VALUES (28, 'Chẩn Thủy Dẫn', 'Dẫn', 'Thủy', 'Cát tinh', 'Sao Chẩn tốt.', 'Sao Chẩn tốt: nên khởi công, cưới hỏi, khai trương.', 'Sao Chẩn tốt: nên khởi công, cưới hỏi, khai trương.');

-- date as yyyy-MM-dd hh:mm:ss (EventRepository), year unused; dateType 0 = solar, 1 = lunar.
CREATE TABLE Holiday (name TEXT, date TEXT, dateType TEXT);
INSERT INTO Holiday VALUES ('Tết Dương Lịch', '2000-01-01 00:00:00', '0');
INSERT INTO Holiday VALUES ('Ngày Quốc tế Phụ nữ', '2000-03-08 00:00:00', '0');
INSERT INTO Holiday VALUES ('Ngày Giải phóng miền Nam', '2000-04-30 00:00:00', '0');
INSERT INTO Holiday VALUES ('Ngày Quốc tế Lao động', '2000-05-01 00:00:00', '0');
INSERT INTO Holiday VALUES ('Ngày Quốc tế Thiếu nhi', '2000-06-01 00:00:00', '0');
INSERT INTO Holiday VALUES ('Ngày Thương binh Liệt sĩ', '2000-07-27 00:00:00', '0');
INSERT INTO Holiday VALUES ('Ngày Quốc khánh', '2000-09-02 00:00:00', '0');
INSERT INTO Holiday VALUES ('Tết Nguyên Đán', '2000-01-01 00:00:00', '1');
INSERT INTO Holiday VALUES ('Tết Nguyên Tiêu', '2000-01-15 00:00:00', '1');
INSERT INTO Holiday VALUES ('Giỗ Tổ Hùng Vương', '2000-03-10 00:00:00', '1');
INSERT INTO Holiday VALUES ('Tết Trung Thu', '2000-08-15 00:00:00', '1');
INSERT INTO Holiday VALUES ('Ông Công Ông Táo', '2000-12-23 00:00:00', '1');

-- Cửu diệu (9 stars) and bát hạn (8 hạn).
CREATE TABLE Binh_Sao (id INTEGER PRIMARY KEY, tenSao TEXT, binhSao TEXT);
INSERT INTO Binh_Sao VALUES (1, 'La Hầu', 'Sao xấu: dễ gặp chuyện thị phi, kiện tụng; nên giữ lời nói.');
INSERT INTO Binh_Sao VALUES (2, 'Thổ Tú', 'Sao trung bình: nên cẩn thận tiểu nhân, việc nhà có chút lo.');
INSERT INTO Binh_Sao VALUES (3, 'Thủy Diệu', 'Sao tốt: tài lộc khá, nhưng tránh đi sông nước.');
INSERT INTO Binh_Sao VALUES (4, 'Thái Bạch', 'Sao xấu: dễ hao tài; làm ăn nên giữ vốn.');
INSERT INTO Binh_Sao VALUES (5, 'Thái Dương', 'Sao tốt: công việc thuận, được quý nhân giúp.');
INSERT INTO Binh_Sao VALUES (6, 'Vân Hớn', 'Sao trung bình: dễ nóng giận, nên giữ sức khỏe.');
INSERT INTO Binh_Sao VALUES (7, 'Kế Đô', 'Sao xấu: nhiều lo âu; nên làm việc thiện.');
INSERT INTO Binh_Sao VALUES (8, 'Thái Âm', 'Sao tốt: gia đạo yên vui, tiền bạc khá.');
INSERT INTO Binh_Sao VALUES (9, 'Mộc Đức', 'Sao tốt: mọi việc hanh thông, có tin vui.');
CREATE TABLE Binh_Han (id INTEGER PRIMARY KEY, tenHan TEXT, binhHan TEXT);
INSERT INTO Binh_Han VALUES (1, 'Huỳnh Tuyền', 'Hạn nặng: đề phòng ốm đau.');
INSERT INTO Binh_Han VALUES (2, 'Tam Kheo', 'Hạn nhẹ: cẩn thận chân tay khi đi lại.');
INSERT INTO Binh_Han VALUES (3, 'Ngũ Mộ', 'Hạn nhẹ: dễ hao tốn tiền của.');
INSERT INTO Binh_Han VALUES (4, 'Thiên Tinh', 'Hạn nhẹ: tránh tranh chấp, kiện cáo.');
INSERT INTO Binh_Han VALUES (5, 'Toán Tận', 'Hạn nặng: giữ gìn tiền bạc, tránh đầu tư lớn.');
INSERT INTO Binh_Han VALUES (6, 'Thiên La', 'Hạn nhẹ: tinh thần bất an, nên nghỉ ngơi.');
INSERT INTO Binh_Han VALUES (7, 'Địa Võng', 'Hạn nhẹ: tránh việc mờ ám.');
INSERT INTO Binh_Han VALUES (8, 'Diêm Vương', 'Hạn nặng: người nhà nên giữ sức khỏe.');

-- Ages 1 to 110, both genders: namSao/nuSao are Binh_Sao ids, namHan/nuHan Binh_Han ids.
-- A man of 10, 19, 28 ... has La Hầu (1); a woman of those ages Kế Đô (7), and so on round the nine.
CREATE TABLE Binh_Sao_Binh_Han (id INTEGER PRIMARY KEY, tuoi INTEGER, namSao INTEGER, nuSao INTEGER, namHan INTEGER, nuHan INTEGER);
WITH RECURSIVE a(t) AS (SELECT 1 UNION ALL SELECT t + 1 FROM a WHERE t < 110)
INSERT INTO Binh_Sao_Binh_Han (id, tuoi, namSao, nuSao, namHan, nuHan)
SELECT t, t, (t + 8) % 9 + 1, CAST(substr('769821543', (t + 8) % 9 + 1, 1) AS INTEGER), (t + 6) % 8 + 1, (t + 2) % 8 + 1 FROM a;

-- category = the ids VanKhanListActivity asks for.
CREATE TABLE Van_Khan (id INTEGER PRIMARY KEY, title TEXT, content TEXT, category TEXT);
INSERT INTO Van_Khan VALUES (1, 'Ý nghĩa ngày Rằm, mùng Một', 'Ngày Rằm và mùng Một là ngày sóc vọng; gia đình thắp hương tưởng nhớ tổ tiên.', '9');
INSERT INTO Van_Khan VALUES (2, 'Cách vái lạy', 'Chắp tay trước ngực, cúi đầu vái ba lần trước khi khấn.', '9');
INSERT INTO Van_Khan VALUES (3, 'Văn khấn giao thừa', 'Nam mô A Di Đà Phật. Con kính lạy chư vị Tôn thần. Nay phút giao thừa, tín chủ con thành tâm sắm lễ, kính mời chư vị về hưởng lễ, phù hộ cả nhà năm mới bình an.', '1');
INSERT INTO Van_Khan VALUES (4, 'Văn khấn Tết Trung Thu', 'Con kính lạy gia tiên. Nhân tiết Trung Thu, con cháu sắm lễ dâng lên, cầu cả nhà mạnh khỏe, thuận hòa.', '1');
INSERT INTO Van_Khan VALUES (5, 'Văn khấn mùng Một', 'Con kính lạy Thần linh, Thổ địa và gia tiên. Hôm nay ngày mùng Một, con thành tâm dâng hương, cầu gia đạo bình an.', '2');
INSERT INTO Van_Khan VALUES (6, 'Văn khấn ngày Rằm', 'Con kính lạy Thần linh và gia tiên. Hôm nay ngày Rằm, con sắm lễ dâng hương, xin phù hộ độ trì.', '2');
INSERT INTO Van_Khan VALUES (7, 'Văn khấn Thổ Công', 'Con kính lạy ngài Thổ Công cai quản nhà này. Hôm nay tín chủ con sắm lễ dâng hương, xin ngài che chở cho gia trạch yên ổn, mọi người mạnh khỏe.', '3');
INSERT INTO Van_Khan VALUES (8, 'Văn khấn lễ đầy tháng', 'Con kính lạy mười hai Bà Mụ và Đức Ông. Hôm nay cháu bé tròn một tháng, gia đình thành tâm dâng lễ, xin cho cháu hay ăn chóng lớn.', '4');
INSERT INTO Van_Khan VALUES (9, 'Văn khấn Tết Đoan Ngọ', 'Con kính lạy Thần linh và gia tiên. Nhân ngày mùng Năm tháng Năm, con cháu dâng lễ, xin trừ bệnh tật, giữ cả nhà bình an.', '5');
INSERT INTO Van_Khan VALUES (10, 'Văn khấn lễ Phật tại chùa', 'Nam mô A Di Đà Phật. Con kính lạy chư Phật mười phương. Hôm nay con đến chùa dâng hương, xin cho tâm được an, gia đình hòa thuận.', '6');
INSERT INTO Van_Khan VALUES (11, 'Văn khấn ngày giỗ', 'Con kính lạy hương linh người đã khuất. Hôm nay ngày giỗ, con cháu tụ họp sắm lễ, kính mời về hưởng và phù hộ cho con cháu.', '7');
INSERT INTO Van_Khan VALUES (12, 'Văn khấn dâng sao giải hạn', 'Con kính lạy chư vị Tinh quân. Đầu năm tín chủ con thành tâm dâng lễ, xin giải trừ vận hạn, cho một năm an lành.', '8');
