-- Data of the members and notices screens (MembersRoutes). MEMBERS_INFO adds to each shared MEMBERS
-- row what the member screens show (gender, phone, address, postcode); cards added at run time get a
-- row here too. Tags are two-level: a tag type (BQLX, e.g. 消费偏好) holds tags (BQMC).
CREATE TABLE MEMBERS_INFO (CARDID VARCHAR PRIMARY KEY, GENDER VARCHAR, PHONE VARCHAR, ADDRESS VARCHAR,
 POSTCODE VARCHAR);
INSERT INTO MEMBERS_INFO SELECT CARDID, CASE MOD(CAST(SUBSTRING(CARDID, 2) AS INT), 2) WHEN 0 THEN 'F' ELSE 'M' END,
 '', '成都市锦江区' || SUBSTRING(CARDID, 2) || '号', '6100' || SUBSTRING(CARDID, 2) FROM MEMBERS;

CREATE TABLE MEMBERS_TAGS (BQID VARCHAR PRIMARY KEY, BQBH VARCHAR, BQLX VARCHAR, BQMC VARCHAR);
INSERT INTO MEMBERS_TAGS VALUES
 ('T01', 'L1', '消费偏好', '白酒'), ('T02', 'L1', '消费偏好', '葡萄酒'), ('T03', 'L1', '消费偏好', '啤酒'),
 ('T04', 'L2', '购买时段', '工作日'), ('T05', 'L2', '购买时段', '周末');
-- Member i carries one taste tag (T01..T03) and one time tag (T04/T05).
CREATE TABLE MEMBERS_CARDTAGS (CARDID VARCHAR, BQID VARCHAR);
INSERT INTO MEMBERS_CARDTAGS SELECT CARDID, 'T0' || (1 + MOD(CAST(SUBSTRING(CARDID, 2) AS INT), 3)) FROM MEMBERS;
INSERT INTO MEMBERS_CARDTAGS SELECT CARDID, 'T0' || (4 + MOD(CAST(SUBSTRING(CARDID, 2) AS INT), 2)) FROM MEMBERS;

-- Verification codes sent to mobiles by the add-card screen (the SMS itself is not sent).
CREATE TABLE MEMBERS_SMS (PHONE VARCHAR, CODE VARCHAR, SENT TIMESTAMP);

-- Notices: STATE is who they are for (2 everyone, 0 sales staff, 1 delivery staff).
CREATE TABLE MEMBERS_NOTICES (ID INT AUTO_INCREMENT PRIMARY KEY, ENTID VARCHAR, STAFFID VARCHAR, TITLE VARCHAR,
 CONTACT VARCHAR, STATE VARCHAR, DATES TIMESTAMP, PICTURE BLOB);
INSERT INTO MEMBERS_NOTICES (ENTID, STAFFID, TITLE, CONTACT, STATE, DATES) VALUES
 ('E01', 'U001', '春节营业安排', '除夕当天各门店营业至18点，初一照常营业。', '2', DATEADD('DAY', -5, CURRENT_TIMESTAMP)),
 ('E01', 'U001', '配送车辆年检', '本周五前所有配送车辆完成年检。', '1', DATEADD('DAY', -3, CURRENT_TIMESTAMP)),
 ('E01', 'U002', '新品上架', '张裕解百纳已到货，请各店陈列。', '0', DATEADD('DAY', -1, CURRENT_TIMESTAMP));
