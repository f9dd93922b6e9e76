-- Extra data of the report hub and the store manager's flash reports (ReportsMainRoutes): a busier
-- today and yesterday at 春熙路店 (S002), with member and walk-in bills over several goods classes,
-- and a member who joined today.
INSERT INTO MEMBERS VALUES ('M8801', 'VIP98801', '会员8801', '13900098801', 'S002', 'U002', CURRENT_DATE, '普通卡');

INSERT INTO SALES VALUES
 (880101, 'RM880101', 'S002', 'U002', CURRENT_DATE, 'G02', 2, 938.00, 720.00, '门店', 'M3'),
 (880102, 'RM880101', 'S002', 'U002', CURRENT_DATE, 'G06', 1, 96.00, 70.00, '门店', 'M3'),
 (880103, 'RM880102', 'S002', 'U002', CURRENT_DATE, 'G04', 3, 384.00, 240.00, '微信', ''),
 (880104, 'RM880103', 'S002', 'U002', CURRENT_DATE, 'G08', 2, 96.00, 60.00, '电话', 'M8801'),
 (880105, 'RM880104', 'S002', 'U002', DATEADD('DAY', -1, CURRENT_DATE), 'G03', 1, 268.00, 190.00, '门店', 'M6'),
 (880106, 'RM880105', 'S002', 'U002', DATEADD('DAY', -1, CURRENT_DATE), 'G07', 2, 240.00, 176.00, '门店', '');
